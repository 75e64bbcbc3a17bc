package com.velvevex.common.dialog.removeditems;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;

import app.di2.f_2;
import app.di2.h_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import gk.c_2;

import q9.a_2;

import app.ui.helpers3.b_2;

import removeditems.RemovedItemsComponent;

import w1.i;

/**
 * Injection casts this to RemovedItemsDialogFragment, so any other subclass throws
 * ClassCastException on attach.
 */
public abstract class Hilt_RemovedItemsDialogFragment<T extends i>
        extends TelvoniaBaseBottomFragment<T> implements c_2 {
    /**
     * Volatile so threads that skip the lock never see a half-built instance.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public h_2 contextWrapper;
    public boolean needsContextFallback;
    public boolean injected = false;

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final f_2 j() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            // Computed only from the first context seen; later attaches keep this value.
            needsContextFallback = b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach without the fallback flag, this returns null instead of
        // the cached wrapper.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts it,
        // so injection normally runs there first.
        super.onAttach(context);
        initContextWrapper();
        // Field injection runs only once per instance
        if (!injected) {
            // Set before the lookup, so a failing cast is never retried.
            injected = true;
            RemovedItemsComponent component = (RemovedItemsComponent) a();
            RemovedItemsDialogFragment fragment = (RemovedItemsDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, or when f_2.c of the existing wrapper is this activity.
        a_2.h(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            RemovedItemsComponent component = (RemovedItemsComponent) a();
            RemovedItemsDialogFragment fragment = (RemovedItemsDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
