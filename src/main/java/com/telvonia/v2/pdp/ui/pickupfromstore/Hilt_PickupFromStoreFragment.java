package com.telvonia.v2.pdp.ui.pickupfromstore;

import inflate.InflateFunction;

import pickupentry.PickupFromStoreEntryPoint;

import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import o2.a_2;

/**
 * Base only for PickupFromStoreFragment, because injection casts this to that class.
 */
public abstract class Hilt_PickupFromStoreFragment<VB extends a_2>
    extends com.velvevex.common.base.OHBaseViewBindingFragment<VB>
    implements gk.c_2 {

    public h_2 componentContext;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public boolean injected = false;

    public Hilt_PickupFromStoreFragment(InflateFunction inflater) {
        super(inflater);
    }

    @Override
    public final Object a() {
        // The result is cast both to the entry point and to MainComponent, so it must implement
        // both or attach throws ClassCastException.
        return j().a();
    }

    @Override
    public final f_2 j() {
        // The volatile field plus a second check under the lock keep this to one f_2 per fragment
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        // The first call fixes both the wrapper and contextReady. Later base-context changes do
        // not rebuild them.
        if (componentContext == null) {
            componentContext = new h_2(super.getContext(), this);
            contextReady = r9.b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only while unwrapped and without a base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            // Flag first, so a second onAttach call does nothing, even after a failed injection.
            injected = true;
            PickupFromStoreEntryPoint pickupFromStoreEntryPoint =
                (PickupFromStoreEntryPoint) a();
            PickupFromStoreFragment pickupFromStoreFragment =
                (PickupFromStoreFragment) this;
            pickupFromStoreFragment.marketingManager =
                ((MainComponent) pickupFromStoreEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return l_2.f(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a new h_2 around the inflater instead of the inflater's own
        // context.
        return layoutInflater.cloneInContext(
            new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = componentContext;
        // Identity check against the current activity once a wrapper exists.
        q9.a_2.h(
            wrapper == null
                || f_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PickupFromStoreEntryPoint pickupFromStoreEntryPoint =
                (PickupFromStoreEntryPoint) a();
            PickupFromStoreFragment pickupFromStoreFragment =
                (PickupFromStoreFragment) this;
            pickupFromStoreFragment.marketingManager =
                ((MainComponent) pickupFromStoreEntryPoint).createRepositoryManager();
        }
    }
}
