/*
 * Gives a Compose-based fragment base its dependency-injection setup. A per-fragment component
 * manager is built lazily, and the host context and layout inflater are wrapped to point back at
 * this fragment. SavedCreditCardsFragment's marketingManager is filled from the component on first
 * attach. Both onAttach overloads create the context wrapper before injecting and share one
 * injected flag, so the field is assigned only once.
 */
package com.telvonia.v2.savedcards.ui.list;

import app.di.MainComponent;

import savedcards.SavedCreditCardsFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.v2.base.OHBaseComposeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SavedCreditCardsFragment extends OHBaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach or getContext call and never cleared, so it keeps pointing at the
     * first host.
     */
    public LayoutInflaterContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check keeps concurrent callers from building two managers.
        if (component == null) { synchronized (componentLock) { if (component == null) { component = new FragmentComponentManager(this); } } }
        return component;
    }

    public final void initComponentIfNeeded() {
        // When the flag call returns true, contextReady lets getContext keep returning the wrapper
        // after the base context has gone null.
        if (componentContext == null) { componentContext = new LayoutInflaterContextWrapper(super.getContext(), this); contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); }
    }

    /**
     * Before the first attach the base context is null and contextReady is false, so this returns
     * null; in every other case it returns the wrapper.
     */
    @Override
    public final Context getContext() { if (super.getContext() == null && !contextReady) return null; initComponentIfNeeded(); return componentContext; }

    /**
     * The cloned inflater hands inflated views a context that wraps this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this)); }

    // Members are injected only once, on the first attach.
    @Override
    public final void onAttach(Context context) { super.onAttach(context); initComponentIfNeeded(); if (!injected) { injected = true; SavedCreditCardsFragment_GeneratedInjector injector = (SavedCreditCardsFragment_GeneratedInjector) generatedComponent(); ((SavedCreditCardsFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager(); } }

    /**
     * Throws IllegalStateException when reattached to a different activity than the one the
     * existing wrapper holds; otherwise it injects exactly as the Context overload does, sharing
     * the same flag.
     */
    @Override
    public final void onAttach(Activity activity) { super.onAttach(activity); LayoutInflaterContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); initComponentIfNeeded(); if (!injected) { injected = true; SavedCreditCardsFragment_GeneratedInjector injector = (SavedCreditCardsFragment_GeneratedInjector) generatedComponent(); ((SavedCreditCardsFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager(); } }

    /**
     * The default factory from the base class is wrapped, not discarded.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
}
