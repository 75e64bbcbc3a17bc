package com.velvevex.common.dialog.versioncontroll;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import gk.c_2;

import q9.a_2;

import app.ui.helpers3.b_2;

import versioncontrol.VersionControllComponent;

import w1.i;

/**
 * Injection casts this to VersionControllDialogFragment, so no other subclass can attach.
 */
public abstract class Hilt_VersionControllDialogFragment<T extends i>
        extends TelvoniaBaseBottomFragment<T> implements c_2 {
    /**
     * Must stay volatile, because the first null check in j() runs without the lock.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public h_2 contextWrapper;
    public boolean needsContextFallback;
    public boolean injected = false;

    @Override
    public final Object a() {
        // Going through j() creates the manager on first use.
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
            needsContextFallback = b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsContextFallback) {
            // Null before attach, and after detach too unless the fallback flag was set.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a new h_2, so inflated views get a context built with this fragment.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Field injection runs only once per instance
        if (!injected) {
            // Set first, so an exception from the lookup leaves marketingManager unset and is not
            // retried.
            injected = true;
            VersionControllComponent component = (VersionControllComponent) a();
            VersionControllDialogFragment fragment = (VersionControllDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // In androidx, onAttach(Context) calls this when an activity hosts the fragment, so
        // injection usually runs here.
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when f_2.c of it returns this activity.
        a_2.h(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            VersionControllComponent component = (VersionControllComponent) a();
            VersionControllDialogFragment fragment = (VersionControllDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l_2.f(this,
                super.getDefaultViewModelProviderFactory());
    }
}
