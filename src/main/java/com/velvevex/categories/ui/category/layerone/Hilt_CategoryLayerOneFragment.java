/*
 * Adds Hilt wiring to a view-binding fragment base. The binding's inflate function is passed up to
 * OHBaseViewBindingFragment, while this layer supplies a per-fragment component manager, a context
 * wrapper for getContext and inflation, and an on-attach injection of marketingManager and
 * deepLinkNavigator into CategoryLayerOneFragment. Both onAttach overloads run super, then
 * ensureContextWrapper, then injectFragment, in that order.
 */
package com.velvevex.categories.ui.category.layerone;

import app.di.MainComponent;
import app.di.AppComponent;

import kotlin.jvm.functions.Function3;

import navigation.CategoryLayerOneFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CategoryLayerOneFragment<VB extends ViewBinding> extends com.velvevex.common.base.OHBaseViewBindingFragment<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * inflate is the binding factory, called with an inflater, a parent and an attach flag to
     * produce VB.
     */
    public Hilt_CategoryLayerOneFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    public LayoutInflaterContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Written once under componentManagerLock and read without it elsewhere; volatile makes that
     * read see the finished object.
     */
    public volatile FragmentComponentManager componentManager;


    @Override
    public final FragmentComponentManager componentManager() {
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
        // Example: with the fix disabled and the fragment detached, super.getContext() is null but
        // the wrapper from the earlier attach is returned. With the fix enabled, the same state
        // yields null.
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
        injectFragment();
    }

    public final void injectFragment() {
        if (!injected) {
            // Guarded by the flag, so the second onAttach overload in the same attach skips
            // re-injection.
            injected = true;
            CategoryLayerOneFragment_GeneratedInjector injector =
                    (CategoryLayerOneFragment_GeneratedInjector) generatedComponent();
            CategoryLayerOneFragment fragment = (CategoryLayerOneFragment) this;
            MainComponent mainComponent = (MainComponent) injector;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            // deepLinkNavigator is built from the app component through a static call, while
            // marketingManager comes from the fragment's component.
            fragment.deepLinkNavigator = AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is still null. A later attach passes only
        // for the activity whose context the wrapper was built on.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get the wrapper as their context rather than
        // the bare host.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
