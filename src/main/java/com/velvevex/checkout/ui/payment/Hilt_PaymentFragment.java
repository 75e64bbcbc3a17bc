/*
 * Injection base for a data-binding payment fragment on TelvoniaBaseFragment. It lazily creates a
 * per-instance FragmentComponentManager and wraps the context and inflater it exposes together
 * with the fragment. It also lets Hilt's factory build its view models. On first attach through
 * either overload, PaymentFragment's marketingManager is filled from
 * MainComponent.createRepositoryManager(). The injected flag guards that step so it runs once.
 */
package com.velvevex.checkout.ui.payment;


import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_PaymentFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Volatile pairs with componentManagerLock so the lazily created manager is seen fully built
     * by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Guards the injection so the repository manager is fetched once, whichever onAttach overload
     * runs.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: after the first build every call returns here without taking the lock; only
        // concurrent first callers queue on it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The raw host context is wrapped once and reused, so later host changes do not alter
            // the stored wrapper.
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached with the fix active; otherwise it makes sure the wrapper
        // exists and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory, which serves any view model type Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((PaymentFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made each time the fragment asks for an inflater; it is separate from
        // componentContext.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // The check uses the wrapper from a previous attach, so a first attach passes and only a
        // move to a different activity throws.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((PaymentFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
