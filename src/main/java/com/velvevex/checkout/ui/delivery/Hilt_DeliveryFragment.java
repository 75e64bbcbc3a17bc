/*
 * Injection base for a data-binding delivery fragment built on TelvoniaBaseFragment. A
 * per-instance FragmentComponentManager is created lazily under a lock, and the context and
 * inflater the fragment exposes are wrapped together with the fragment. On the first attach,
 * through either onAttach overload, the component is cast to MainComponent and its repository
 * manager is written into DeliveryFragment's marketingManager. The injected flag keeps that
 * assignment to one run per instance.
 */
package com.velvevex.checkout.ui.delivery;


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

public abstract class Hilt_DeliveryFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Published through a volatile write so the unlocked null check in componentManager() is
     * reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * Private to this instance, so building the manager never contends with other fragments.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking on every call after the first, and the inner check stops a
        // second thread from replacing the manager it waited on.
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
            // The wrapper is built from the raw super.getContext(), never from this class's own
            // getContext(), which would call back into this method.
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
        // Example: before any attach, super.getContext() is null and the flag is still false, so
        // null is returned and no wrapper is built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles injected view models and delegates any other type to the
        // base factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            // The cast requires the generated component to implement MainComponent; if it does
            // not, a ClassCastException is thrown during attach.
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it (DeliveryFragment
            // declares no fragmentDependency).
            ((DeliveryFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater and wraps its context with this fragment, so inflation
        // here resolves through the fragment wrapper.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // A wrapper that unwraps to a different activity means the instance was reattached
        // elsewhere, and checkState rejects it before the wrapper is reused.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it (DeliveryFragment
            // declares no fragmentDependency).
            ((DeliveryFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
