/*
 * Gives a view-binding fragment base its dependency-injection setup. A per-fragment component
 * manager is built lazily, and the host context and layout inflater are wrapped so they point back
 * at this fragment. SearchWithBarcodeFragment's two injected fields are filled on first attach.
 * Both onAttach overloads set up the wrapper before calling injectIfNeeded, and the shared
 * injected flag limits injection to one pass.
 */
package com.telvonia.v2.search.ui.barcode;

import app.di.AppComponent;
import app.di.MainComponent;

import barcodesearch.SearchWithBarcodeFragment_GeneratedInjector;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SearchWithBarcodeFragment<VB extends androidx.viewbinding.ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and never cleared, so it remains bound to the
     * first host context.
     */
    public LayoutInflaterContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchWithBarcodeFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) { super(inflateFunction); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the check inside the lock keeps concurrent first calls from creating two.
        if (component == null) { synchronized (componentLock) { if (component == null) { component = new FragmentComponentManager(this); } } }
        return component;
    }

    public final void initComponentIfNeeded() {
        // The flag call decides contextReady; when it is true, getContext goes on returning the
        // wrapper after the base context becomes null.
        if (componentContext == null) { componentContext = new LayoutInflaterContextWrapper(super.getContext(), this); contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); }
    }

    /**
     * Gives null while the base context is null and contextReady is false, as before the first
     * attach; otherwise it makes the wrapper if absent and returns it.
     */
    @Override
    public final Context getContext() { if (super.getContext() == null && !contextReady) return null; initComponentIfNeeded(); return componentContext; }

    /**
     * Views inflated through the clone see a context that wraps this fragment rather than the bare
     * host.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this)); }

    @Override
    public final void onAttach(Context context) { super.onAttach(context); initComponentIfNeeded(); injectIfNeeded(); }

    /**
     * Throws IllegalStateException if a wrapper already exists for a different activity, since the
     * wrapper is never rebuilt and would keep the old host.
     */
    @Override
    public final void onAttach(Activity activity) { super.onAttach(activity); LayoutInflaterContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); initComponentIfNeeded(); injectIfNeeded(); }

    /**
     * Wraps the base class's factory instead of replacing it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    // Members are injected only once, on the first attach.
    public final void injectIfNeeded() {
        if (!injected) {
            // Setting the flag before the casts means a failing cast is not retried on a later
            // attach.
            injected = true;
            // The component must implement the injector interface, and this object must be a
            // SearchWithBarcodeFragment; otherwise these casts throw ClassCastException.
            SearchWithBarcodeFragment_GeneratedInjector injector = (SearchWithBarcodeFragment_GeneratedInjector) generatedComponent();
            SearchWithBarcodeFragment fragment = (SearchWithBarcodeFragment) this;
            MainComponent componentImpl = (MainComponent) injector;
            // The same component object serves both as the injector and as MainComponent.
            fragment.marketingManager = componentImpl.createRepositoryManager();
            // deeplinkNavigator is taken from the app component, not from the fragment component.
            fragment.deeplinkNavigator = AppComponent.createCommonUtils(componentImpl.appComponent);
        }
    }
}
