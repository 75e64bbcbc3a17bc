/*
 * Base class that connects a view-binding bottom dialog with Dagger Hilt injection. When attached,
 * it creates one context wrapper and then runs inject(), which resolves the component through a
 * lazily built FragmentComponentManager. The component is cast straight to MainComponent, and two
 * fields on the concrete ProductPreviewDialog are set from it. getContext and onGetLayoutInflater
 * return wrappers around the host context and inflater, and ViewModels get Hilt's factory over the
 * default. The wrapper, manager and injected flag are per-instance state, and each onAttach
 * overload calls initContextWrapper before inject.
 */
package com.telvonia.v2.productpreview;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.keyboard.KeyboardDismisser;
import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

/**
 * VB is the binding built by inflateFunction in the base class; inject casts this to
 * ProductPreviewDialog, so that must be the concrete class.
 */
public abstract class Hilt_ProductPreviewDialog<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * volatile so that a manager published inside the lock is visible fully built on the unlocked
     * read in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Taken from the Hilt flag when the wrapper is first built; true lets getContext keep
     * returning the wrapper after detach.
     */
    public boolean contextInjected;
    /**
     * Limits inject to one run per instance, across both onAttach overloads.
     */
    public boolean injected;

    public Hilt_ProductPreviewDialog(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) {
        super(inflateFunction);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: at most one manager per instance, and the lock is taken only
        // before the first one exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once; later attaches reuse the context captured on the first one.
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // No host context yet and the flag is unset: report no context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        // Example: after attach and detach with the flag false, super.getContext() is null and
        // null comes back; with the flag true the earlier wrapper is returned.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The framework default goes to Hilt's factory, which falls back to it for ViewModels Hilt
        // does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // A repeat call within the same attach does no harm, because of the injected flag.
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated by the clone see a wrapper bound to this fragment.
        return localInflater.cloneInContext(new LayoutInflaterContextWrapper(localInflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the component is read, so a cast failure here means injection is not
            // tried again on a later attach.
            this.injected = true;
            Object generatedComponent = this.generatedComponent();
            ProductPreviewDialog productPreviewDialog = (ProductPreviewDialog) this;
            // The component must implement MainComponent, or this cast throws ClassCastException.
            MainComponent mainComponent = (MainComponent) generatedComponent;
            productPreviewDialog.marketingManager = mainComponent.createRepositoryManager();
            // Both values come from one MainComponent; the provider's result is cast to
            // KeyboardDismisser.
            productPreviewDialog.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // A null wrapper means first attach, so the check passes; after that the unwrapped base
        // must be this activity. Example: attached to A, then to B, sameActivity is false and
        // checkState throws IllegalStateException.
        if (this.contextWrapper != null && FragmentComponentManager.unwrapContext(this.contextWrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }
}
