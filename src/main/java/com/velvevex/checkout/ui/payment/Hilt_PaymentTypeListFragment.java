/*
 * Injection base for a data-binding fragment on TelvoniaBaseFragment that shows the payment type
 * list. It keeps one FragmentComponentManager per instance, built on first request, and exposes
 * wrapped versions of the host context and layout inflater. It also routes view model creation
 * through Hilt. The first attach, by either overload, builds the context wrapper and then sets
 * PaymentTypeListFragment's marketingManager from the MainComponent's repository manager. The
 * injected flag makes the later overload skip that step.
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

public abstract class Hilt_PaymentTypeListFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Stays null until first requested, and after that it is read without locking because it is
     * volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * Used only for the one-time creation in componentManager(); it is never taken again once the
     * manager exists.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: with the manager still null, the first caller locks, rechecks, builds and
        // publishes it; later callers return it directly.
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
            // The flag is read with the same raw context used for the wrapper, so both reflect the
            // first attach.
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
        // The null result for a detached fragment applies only while the fix is on; with it
        // disabled, the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory is passed in as the fallback for view models without Hilt
        // bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((PaymentTypeListFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the host's inflater unchanged while this fragment inflates through a
        // wrapper that carries it.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // This precondition runs before the wrapper is created or reused, so it catches attaching
        // the same instance to a second activity.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((PaymentTypeListFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
