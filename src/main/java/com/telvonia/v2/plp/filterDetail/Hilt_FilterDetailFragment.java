/*
 * Dialog base for FilterDetailFragment that attaches a generated dependency component and, on
 * first attach, fills its dataHolder, marketingManager and prefManager fields. inject() does this
 * once, guarded by injected, and both onAttach overloads call it after setting up
 * componentContext. getContext and onGetLayoutInflater hand out LayoutInflaterContextWrapper
 * objects so inflation and context lookups stay tied to this dialog, and a reattach to another
 * activity is rejected.
 */
package com.telvonia.v2.plp.filterDetail;

import filter.FilterDetailEntryPoint;

import app.di.AppComponent;
import app.di.MainComponent;

import app.keyboard.KeyboardDismisser;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FilterDetailFragment<VB extends ViewBinding> extends OHBaseViewBindingDialog<VB> implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Created lazily under componentManagerLock; volatile keeps the unlocked null check in
     * componentManager() from seeing a half-built manager.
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
            // Uses super.getContext() because the overridden getContext() would re-enter this
            // method while componentContext is still null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_FilterDetailFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final Context getContext() {
        // Until the first attach the flag is false, so a missing base context yields null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The dialog base's own factory is passed to the Hilt factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Runs its body once per instance; a later attach reuses the fields from the first one.
        if (!injected) {
            injected = true;
            FilterDetailEntryPoint entryPoint = (FilterDetailEntryPoint) generatedComponent();
            FilterDetailFragment dialog = (FilterDetailFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            AppComponent appComponent = mainComponent.appComponent;
            // The provider's value is cast to KeyboardDismisser, so the provider must yield that
            // type or a ClassCastException is thrown.
            dialog.dataHolder = (KeyboardDismisser) appComponent.keyboardDismisserProvider.get();
            dialog.marketingManager = mainComponent.createRepositoryManager();
            // prefManager comes from AppComponent directly, while marketingManager comes from
            // MainComponent.
            dialog.prefManager = appComponent.createPreferencesHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // initializeComponentContext runs before inject() so the component context exists when the
        // component is requested.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made for each inflater request, separate from the single
        // componentContext used by getContext.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameContext = false;
        }
        // Throws IllegalStateException when the kept wrapper points at a different activity, for
        // example a dialog attached to activity A and later to activity B.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
