/*
 * Hooks a data-binding fragment into Dagger Hilt: it builds one component manager per fragment on
 * demand, routes getContext and layout inflation through a LayoutInflaterContextWrapper, and on
 * attach sets marketingManager on BaseCategoryBrandFragment from the component. Each onAttach
 * overload calls super first, then builds the wrapper, then injects at most once.
 */
package com.velvevex.categories.ui.base;

import tabs.BadRequestFailure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_BaseCategoryBrandFragment<T extends ViewDataBinding> extends com.velvevex.common.base.TelvoniaBaseFragment<T>
        implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile so that a thread which reads it as non-null without the lock also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;


    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only early callers take componentManagerLock, and the inner null
        // check stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and disableGetContextFix is still false, so
        // null is returned and no wrapper is built around a null context. After detach, the old
        // wrapper comes back only if the fix was disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads may run for one attach. Setting the flag before the cast and assignment
        // limits injection to one pass, and a pass that throws is not retried.
        if (!injected) {
            injected = true;
            BadRequestFailure injector = (BadRequestFailure) generatedComponent();
            ((BaseCategoryBrandFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a fragment that kept its wrapper is attached to a different activity, since
        // the wrapper would still hold the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BadRequestFailure injector = (BadRequestFailure) generatedComponent();
            ((BaseCategoryBrandFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the superclass factory to delegate to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
