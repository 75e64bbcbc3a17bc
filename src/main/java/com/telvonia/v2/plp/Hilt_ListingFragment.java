/*
 * Gives ListingFragment its generated dependency component and fills three of its fields once, on
 * attach. Unlike the other fragment bases here, injection sits in a single inject() method that
 * both onAttach overloads call after initializeComponentContext. Context and inflater lookups go
 * through LayoutInflaterContextWrapper objects bound to this fragment, and a double-checked lock
 * creates the FragmentComponentManager on first use.
 */
package com.telvonia.v2.plp;

import mapping.ListingFragmentEntryPoint;

import app.di.AppComponent;
import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;

public abstract class Hilt_ListingFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the lock-free read in componentManager() observes a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Taken from the same host context as the wrapper, at the same moment, and never
            // refreshed afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ListingFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final Context getContext() {
        // With the fix active, a fragment without a base context gets null here even if
        // componentContext was built on an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Set before the casts, so if a cast throws, later calls do not retry injection.
        if (!injected) {
            injected = true;
            ListingFragmentEntryPoint entryPoint = (ListingFragmentEntryPoint) generatedComponent();
            ListingFragment listingFragment = (ListingFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            listingFragment.marketingManager = mainComponent.createRepositoryManager();
            // commonUtils comes from a static factory on AppComponent fed the appComponent held by
            // mainComponent, not from a MainComponent method.
            listingFragment.commonUtils = AppComponent.createCommonUtils(mainComponent.appComponent);
            // This launcher is constructed directly here instead of being obtained from the
            // component.
            listingFragment.sizeVariantSelectionDialog = new SizeVariantSelectionDialogLauncher();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads end by calling inject(); the injected flag keeps the fields from being
        // reassigned when both run for one attach.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the base inflater's settings but swaps in a wrapper context tied to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Only a wrapper left over from an earlier attach can fail this check, since
        // componentContext is null before the first attach.
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
