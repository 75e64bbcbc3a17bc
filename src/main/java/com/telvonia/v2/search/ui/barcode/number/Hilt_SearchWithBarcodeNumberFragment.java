/*
 * Gives a view-binding fragment base its dependency-injection setup. A per-fragment component
 * manager is built lazily, and the host context and layout inflater are wrapped to point back at
 * this fragment. SearchWithBarcodeNumberFragment's marketingManager is set from the component on
 * first attach. Both onAttach overloads create the wrapper before injecting and check the same
 * injected flag, so the field is written once.
 */
package com.telvonia.v2.search.ui.barcode.number;

import app.di.MainComponent;

import barcodenumber.SearchWithBarcodeNumberFragment_GeneratedInjector;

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

public abstract class Hilt_SearchWithBarcodeNumberFragment<VB extends androidx.viewbinding.ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created by the first attach or getContext call and never replaced, so it stays tied to the
     * first host.
     */
    public LayoutInflaterContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchWithBarcodeNumberFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) { super(inflateFunction); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: after the volatile field is set the lock is skipped, and the
        // inner check prevents two managers being built by racing callers.
        if (component == null) { synchronized (componentLock) { if (component == null) { component = new FragmentComponentManager(this); } } }
        return component;
    }

    public final void initComponentIfNeeded() {
        // contextReady mirrors the flag's answer; when it is true, getContext can keep returning
        // the wrapper after detach leaves the base context null.
        if (componentContext == null) { componentContext = new LayoutInflaterContextWrapper(super.getContext(), this); contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); }
    }

    /**
     * Returns null only while the base context is null and contextReady is false; otherwise it
     * builds the wrapper if missing and returns it.
     */
    @Override
    public final Context getContext() { if (super.getContext() == null && !contextReady) return null; initComponentIfNeeded(); return componentContext; }

    /**
     * The cloned inflater passes a context wrapping this fragment to every view it inflates.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this)); }

    // Members are injected only once, on the first attach.
    @Override
    public final void onAttach(Context context) { super.onAttach(context); initComponentIfNeeded(); if (!injected) { injected = true; SearchWithBarcodeNumberFragment_GeneratedInjector injector = (SearchWithBarcodeNumberFragment_GeneratedInjector) generatedComponent(); ((SearchWithBarcodeNumberFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager(); } }

    /**
     * The precondition throws IllegalStateException on reattachment to an activity other than the
     * one the existing wrapper holds; injection then follows the Context overload's path under the
     * same flag.
     */
    @Override
    public final void onAttach(Activity activity) { super.onAttach(activity); LayoutInflaterContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); initComponentIfNeeded(); if (!injected) { injected = true; SearchWithBarcodeNumberFragment_GeneratedInjector injector = (SearchWithBarcodeNumberFragment_GeneratedInjector) generatedComponent(); ((SearchWithBarcodeNumberFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager(); } }

    /**
     * The base class's default factory is kept as the wrapped delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }
}
