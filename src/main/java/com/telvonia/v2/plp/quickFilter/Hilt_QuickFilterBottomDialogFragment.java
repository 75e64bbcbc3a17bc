/*
 * Wires dependency injection into a bottom-sheet fragment. On attach it wraps the host context,
 * then copies dependencies from a lazily built component into the fragment's fields. The component
 * manager is shared state built once under a lock, and getContext and the layout inflater both
 * hand out fragment-scoped wrappers. Injection happens only once per instance.
 */
package com.telvonia.v2.plp.quickFilter;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import di.FragmentEntryPointComponent;

import layout.FragmentLayoutParams;

import binding.ViewBindingType;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_QuickFilterBottomDialogFragment<VB extends ViewBindingType> extends OHBaseBottomFragment<VB> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper contextWrapper;
    public boolean contextCheckEnabled;
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager, not a
     * partly published one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QuickFilterBottomDialogFragment(FragmentLayoutParams fragmentLayoutParams) {
        super(fragmentLayoutParams);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // The flag is computed from the raw context only when the wrapper is first built, and
            // later calls keep both values.
            this.contextCheckEnabled = com.bumptech.glide.c_2.g(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a fragment without a context gets
        // null. Once it is true, a missing raw context still returns the existing wrapper.
        if (super.getContext() == null && !this.contextCheckEnabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, so views inflated through the clone
        // see a context tied to this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    // Injects the fragment's dependencies only on the first attach
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both the injector type and the entry-point type, or
            // these casts throw ClassCastException.
            injectors.Hilt_QuickFilterBottomDialogFragment_GeneratedInjector quickFilterBottomDialogFragmentGeneratedInjector = (injectors.Hilt_QuickFilterBottomDialogFragment_GeneratedInjector) this.generatedComponent();
            FragmentEntryPointComponent fragmentC = (FragmentEntryPointComponent) quickFilterBottomDialogFragmentGeneratedInjector;
            OHBaseBottomFragment quickFilterBottomDialogFragment = (QuickFilterBottomDialogFragment) this;
            quickFilterBottomDialogFragment.fragmentDependency = fragmentC.provideFragmentDependency();
            quickFilterBottomDialogFragment.quickFilterTracker = (tracking.QuickFilterTracker) fragmentC.singletonComponent.quickFilterTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails with the message when a wrapper from an earlier attach exists and the manager's
        // check on it does not match this activity. The first attach always passes because the
        // wrapper is still null.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.c(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Because of the injected flag, running both onAttach overloads still injects only once.
        this.injectFragment();
    }
}
