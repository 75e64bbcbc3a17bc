package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets;

import app.di.MainComponent;

import inflate.InflateFunction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.f_2;
import app.di2.h_2;

import productallinfoentry.ProductAllInfoEntryPoint;

import f8.l_2;

import gk.c_2;

import o2.a_2;

/**
 * Base only for ProductAllInfoAndFacetsFragment, because attach casts this to it and any other
 * subclass throws ClassCastException.
 */
public abstract class Hilt_ProductAllInfoAndFacetsFragment<VB extends a_2>
        extends OHBaseViewBindingFragment<VB> implements c_2 {

    public h_2 componentContext;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public boolean injected = false;

    public Hilt_ProductAllInfoAndFacetsFragment(InflateFunction inflater) {
        super(inflater);
    }

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final f_2 j() {
        // Volatile field with a second null check under componentLock, so concurrent callers share
        // one f_2.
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
        if (componentContext == null) {
            // Only the first call builds the wrapper and records contextReady. Neither is
            // refreshed later.
            componentContext = new h_2(super.getContext(), this);
            contextReady = r9.b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while unwrapped with no base context. Once contextReady is true, the stored
        // wrapper is returned even if the base context is gone.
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
        // Flag set before injecting, so whichever onAttach overload runs second does nothing, and
        // a failed injection is not retried.
        if (!injected) {
            injected = true;
            ProductAllInfoEntryPoint productAllInfoEntryPoint =
                    (ProductAllInfoEntryPoint) a();
            ProductAllInfoAndFacetsFragment productAllInfoAndFacetsFragment =
                    (ProductAllInfoAndFacetsFragment) this;
            productAllInfoAndFacetsFragment.marketingManager =
                    ((MainComponent) productAllInfoEntryPoint).createRepositoryManager();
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
        return layoutInflater.cloneInContext(
                new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = componentContext;
        // Passes on first attach or when f_2.c of the existing wrapper is the very same activity
        // object.
        q9.a_2.h(
                wrapper == null
                        || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ProductAllInfoEntryPoint productAllInfoEntryPoint =
                    (ProductAllInfoEntryPoint) a();
            ProductAllInfoAndFacetsFragment productAllInfoAndFacetsFragment =
                    (ProductAllInfoAndFacetsFragment) this;
            productAllInfoAndFacetsFragment.marketingManager =
                    ((MainComponent) productAllInfoEntryPoint).createRepositoryManager();
        }
    }
}
