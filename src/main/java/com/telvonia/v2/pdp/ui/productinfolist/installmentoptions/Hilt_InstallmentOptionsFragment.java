package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions;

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

import installmententry.InstallmentOptionsEntryPoint;

import f8.l_2;

import gk.c_2;

import o2.a_2;

/**
 * Base only for InstallmentOptionsFragment. The cast of this during attach fails for any other
 * subclass.
 */
public abstract class Hilt_InstallmentOptionsFragment<VB extends a_2>
        extends OHBaseViewBindingFragment<VB> implements c_2 {

    public h_2 componentContext;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public boolean injected = false;

    public Hilt_InstallmentOptionsFragment(InflateFunction inflater) {
        super(inflater);
    }

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final f_2 j() {
        // First check avoids the lock once set. The second check inside stops two threads that
        // both saw null from each creating an f_2.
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
            // Runs once per fragment. Both fields are then fixed even if the base context later
            // differs.
            componentContext = new h_2(super.getContext(), this);
            contextReady = r9.b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when nothing was ever wrapped and no base context is present. After
        // the first wrap this always returns the same wrapper.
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
            // Marked before injecting, so the onAttach overload that runs second skips injection.
            // If injection throws, it is never retried.
            injected = true;
            InstallmentOptionsEntryPoint installmentOptionsEntryPoint =
                    (InstallmentOptionsEntryPoint) a();
            InstallmentOptionsFragment installmentOptionsFragment =
                    (InstallmentOptionsFragment) this;
            installmentOptionsFragment.marketingManager =
                    ((MainComponent) installmentOptionsEntryPoint).createRepositoryManager();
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
        // The cloned inflater carries a new h_2, so inflated views see that wrapper as their
        // context.
        return layoutInflater.cloneInContext(
                new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = componentContext;
        // First attach has no wrapper and passes. Later attaches pass only if f_2.c of the wrapper
        // is this same activity.
        q9.a_2.h(
                wrapper == null
                        || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            InstallmentOptionsEntryPoint installmentOptionsEntryPoint =
                    (InstallmentOptionsEntryPoint) a();
            InstallmentOptionsFragment installmentOptionsFragment =
                    (InstallmentOptionsFragment) this;
            installmentOptionsFragment.marketingManager =
                    ((MainComponent) installmentOptionsEntryPoint).createRepositoryManager();
        }
    }
}
