/*
 * Gives ProductDetailFragment a wrapped host context, an inflater cloned around it, a lazily made
 * component manager and one pass of field injection. Attaching builds the wrapper first. Then
 * injectOnce uses MainComponent and its appComponent to set marketingManager and
 * deepLinkNavigator, and it constructs a SizeVariantSelectionDialogLauncher. getContext and
 * onGetLayoutInflater reuse the wrapper, and getDefaultViewModelProviderFactory returns a Hilt
 * factory built on the base one.
 */
package com.telvonia.v2.pdp.ui;

import app.di.MainComponent;
import app.di.AppComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvonia.v2.home.ui.BaseMainFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import app.layout2.ProductDetailEntryPoint;

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProductDetailFragment<VB extends ViewBinding> extends BaseMainFragment<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * volatile, so the unlocked read in componentManager sees a completed write.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * Used only to serialise creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    public Hilt_ProductDetailFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check under the lock, so concurrent first calls create a single manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host, this returns null unless the fix is disabled, in which case the wrapper
        // from earlier is reused.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Both fields are written together, so the flag can only be true once a wrapper
            // exists.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call over the base inflater, and the clone inflates views
        // with that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Skipped on the first attach while the wrapper is null; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set ahead of the lookups, so a failed cast or a provider error is not retried.
        this.injected = true;
        // The component must implement both ProductDetailEntryPoint and MainComponent, or the
        // casts throw ClassCastException.
        ProductDetailEntryPoint entryPoint = (ProductDetailEntryPoint) generatedComponent();
        ProductDetailFragment productDetailFragment = (ProductDetailFragment) this;
        MainComponent mainComponent = (MainComponent) entryPoint;
        productDetailFragment.marketingManager = mainComponent.createRepositoryManager();
        AppComponent appComponent = mainComponent.appComponent;
        productDetailFragment.deepLinkNavigator = AppComponent.createCommonUtils(appComponent);
        appComponent.createStoreUseCase();
        // Created directly, not taken from the component.
        productDetailFragment.sizeVariantSelectionDialogLauncher = new SizeVariantSelectionDialogLauncher();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
