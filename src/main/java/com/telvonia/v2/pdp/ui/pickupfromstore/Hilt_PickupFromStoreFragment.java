/*
 * Performs the setup for the pickup-from-store fragment. After attach, the host context is wrapped
 * once in componentContext, getContext serves that wrapper, and the component obtained from a
 * lazily created FragmentComponentManager is cast to PickupFromStoreEntryPoint and MainComponent
 * to set marketingManager on the concrete PickupFromStoreFragment. Injection is guarded by the
 * injected flag, so it runs once however many attach callbacks arrive. View model creation and
 * layout inflation pass through the same per-fragment helpers.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function3;

import pickupentry.PickupFromStoreEntryPoint;

import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_PickupFromStoreFragment<VB extends ViewBinding>
    extends com.velvevex.common.base.OHBaseViewBindingFragment<VB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, created lazily and reused by getContext for the life of the
     * fragment object.
     */
    public LayoutInflaterContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object whose only use is guarding the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Holds the FragmentGetContextFix answer taken when the wrapper was made; if true, getContext
     * returns the wrapper even when the base class context is null.
     */
    public boolean contextReady;

    /**
     * Flipped before the lookup runs, so a failed cast is not retried on a later attach.
     */
    public boolean injected = false;

    public Hilt_PickupFromStoreFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        // Hands the binding factory to the base class, which uses it to inflate the view.
        super(inflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field plus a second check under the lock keep this to one FragmentComponentManager per fragment
        // across threads.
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
        // With no host context and the flag still false (as before the first attach), this returns
        // null and leaves componentContext unset.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first; otherwise super.getContext() would still be null when the
        // wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PickupFromStoreEntryPoint pickupFromStoreEntryPoint =
                (PickupFromStoreEntryPoint) generatedComponent();
            PickupFromStoreFragment pickupFromStoreFragment =
                (PickupFromStoreFragment) this;
            pickupFromStoreFragment.marketingManager =
                ((MainComponent) pickupFromStoreEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class factory using DefaultViewModelFactories so that default view model
        // lookups go through this fragment's component setup.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a new LayoutInflaterContextWrapper around the inflater instead of the inflater's own
        // context.
        return layoutInflater.cloneInContext(
            new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext, so on a first attach the value is null and the check
        // passes.
        LayoutInflaterContextWrapper wrapper = componentContext;
        // Rejects a re-attach whose activity differs from the one wrapped earlier, comparing by
        // identity rather than equals.
        Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.unwrapContext(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        // Skipped when onAttach(Context) already performed the assignment for this instance.
        if (!injected) {
            injected = true;
            PickupFromStoreEntryPoint pickupFromStoreEntryPoint =
                (PickupFromStoreEntryPoint) generatedComponent();
            PickupFromStoreFragment pickupFromStoreFragment =
                (PickupFromStoreFragment) this;
            pickupFromStoreFragment.marketingManager =
                ((MainComponent) pickupFromStoreEntryPoint).createRepositoryManager();
        }
    }
}
