/*
 * Base class that ties a view-binding dialog to Dagger Hilt injection through the app's component
 * classes. On attach it builds one context wrapper. It then runs inject(), which takes the
 * component from a lazily created FragmentComponentManager and fills fields on the concrete
 * FilterMainFragment. getContext and onGetLayoutInflater hand out wrappers around the host context
 * and inflater, and the default ViewModel factory is routed through Hilt. The wrapper, the manager
 * and the injected flag are per-instance state shared by these methods, and both onAttach
 * overloads run initContextWrapper before inject.
 */
package com.telvonia.v2.plp.filterMain;

import app.di.AppComponent;
import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.filter.FilterMainFragmentComponent;
import app.keyboard.KeyboardDismisser;
import app.ui.base.ItemDiffCallback;
import com.velvevex.repository.domain.plp.model.Filters;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

/**
 * VB is the binding type that inflateFunction produces in the base class; the concrete subclass
 * must be FilterMainFragment, because inject casts this to it.
 */
public abstract class Hilt_FilterMainFragment<VB extends ViewBinding> extends OHBaseViewBindingDialog<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * volatile, so that a manager built under the lock is seen fully constructed by a thread doing
     * the unlocked first check in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set once, from the Hilt flag, when the wrapper is first made; when true, getContext keeps
     * returning the wrapper even after the host context has gone.
     */
    public boolean contextInjected;
    /**
     * Guards inject, so the fields are filled at most once per instance, even though both onAttach
     * overloads call it.
     */
    public boolean injected;

    public Hilt_FilterMainFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) {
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
        // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
        // second check under the lock stops two threads from each creating one.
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
            // Only the first call builds the wrapper; later calls, including on a reattach, keep
            // the context captured here.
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
        // Example: attached once, then detached with the flag false, super.getContext() is null
        // and null is returned; with the flag true the earlier wrapper comes back instead.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory gets the framework default and falls back to it for ViewModels that Hilt
        // does not construct.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The injected flag makes a second pass harmless if the Activity overload also runs during
        // the same attach.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a wrapper tied to this fragment instead of the
        // plain inflater context.
        return localInflater.cloneInContext(new LayoutInflaterContextWrapper(localInflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component lookup, so if a cast below throws, later
            // attaches will not retry injection.
            this.injected = true;
            Object generatedComponent = this.generatedComponent();
            // The component must implement FilterMainFragmentComponent and MainComponent, and this
            // must be a FilterMainFragment, or a ClassCastException follows.
            FilterMainFragmentComponent filterMainFragmentComponent = (FilterMainFragmentComponent) generatedComponent;
            FilterMainFragment filterMainFragment = (FilterMainFragment) this;
            MainComponent mainComponent = (MainComponent) filterMainFragmentComponent;
            AppComponent appComponent = mainComponent.appComponent;
            filterMainFragment.dataHolder = (KeyboardDismisser) appComponent.keyboardDismisserProvider.get();
            filterMainFragment.marketingManager = mainComponent.createRepositoryManager();
            filterMainFragment.prefManager = appComponent.createPreferencesHelper();
            // A new adapter per injected instance; the diff callback's lambda returns each item
            // unchanged.
            filterMainFragment.filterMainAdapter = new FilterMainAdapter(new ItemDiffCallback<Filters>(item -> item));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean ediated = true;
        super.onAttach(activity);
        // On first attach the wrapper is still null, so the check passes; later its unwrapped base
        // must be this same activity. Example: attached to activity A, then to B, ediated becomes
        // false and checkState throws IllegalStateException.
        if (this.contextWrapper != null && FragmentComponentManager.unwrapContext(this.contextWrapper) != activity) {
            ediated = false;
        }

        Preconditions.checkState(ediated, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
