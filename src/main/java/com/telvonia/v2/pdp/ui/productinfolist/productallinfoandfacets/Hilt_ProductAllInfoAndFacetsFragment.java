/*
 * Handles setup for the product all-info-and-facets fragment. On attach, the host context is
 * wrapped once and kept in componentContext, which getContext returns in place of the base
 * context. The component from a FragmentComponentManager that is created on first use is cast to
 * ProductAllInfoEntryPoint and MainComponent to set marketingManager on the concrete
 * ProductAllInfoAndFacetsFragment. The injected flag limits this to one assignment across both
 * attach overloads, and the wrapper is also used for inflated views and the default view model
 * factory.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import productallinfoentry.ProductAllInfoEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ProductAllInfoAndFacetsFragment<VB extends ViewBinding>
        extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Wrapper created the first time ensureComponentContext runs after attach, then reused by
     * getContext.
     */
    public LayoutInflaterContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Object locked only while componentManager is being created.
     */
    public final Object componentLock = new Object();

    /**
     * When true, getContext keeps returning the wrapper even once super.getContext() has become
     * null; the value comes from FragmentGetContextFix when the wrapper is made.
     */
    public boolean contextReady;

    /**
     * Set before the casts, so a thrown exception leaves marketingManager unset and later attaches
     * do not try again.
     */
    public boolean injected = false;

    public Hilt_ProductAllInfoAndFacetsFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        // The binding factory is passed to the base class unchanged.
        super(inflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Volatile field with a second null check under componentLock, so concurrent callers share
        // one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null, because the base context is null and the flag
        // keeps its default false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must come first so that the wrapper is built around the real host
        // context.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Needs the component to implement ProductAllInfoEntryPoint and MainComponent and this
            // to be a ProductAllInfoAndFacetsFragment; otherwise a ClassCastException is thrown.
            ProductAllInfoEntryPoint productAllInfoEntryPoint =
                    (ProductAllInfoEntryPoint) generatedComponent();
            ProductAllInfoAndFacetsFragment productAllInfoAndFacetsFragment =
                    (ProductAllInfoAndFacetsFragment) this;
            productAllInfoAndFacetsFragment.marketingManager =
                    ((MainComponent) productAllInfoEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is the base class factory passed through
        // DefaultViewModelFactories.getFragmentFactory together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new LayoutInflaterContextWrapper, and the clone
        // inflates views with that wrapper as their context.
        return layoutInflater.cloneInContext(
                new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureComponentContext so that the first attach sees null.
        LayoutInflaterContextWrapper wrapper = componentContext;
        // Passes on first attach or when FragmentComponentManager.unwrapContext of the existing wrapper is the very same activity
        // object.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // Skipped if onAttach(Context) has already run the injection on this instance.
        if (!injected) {
            injected = true;
            ProductAllInfoEntryPoint productAllInfoEntryPoint =
                    (ProductAllInfoEntryPoint) generatedComponent();
            ProductAllInfoAndFacetsFragment productAllInfoAndFacetsFragment =
                    (ProductAllInfoAndFacetsFragment) this;
            productAllInfoAndFacetsFragment.marketingManager =
                    ((MainComponent) productAllInfoEntryPoint).createRepositoryManager();
        }
    }
}
