package com.velvevex.common.dialog.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.MainComponent;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import gk.c_2;

import app.keyboard.KeyboardDismisser;

import q9.a_2;

import app.ui.helpers3.b_2;

import success.SuccessComponent;

import w1.i;

/**
 * injectDependencies casts this to SuccessDialogFragment, so that is the only subclass that can
 * attach.
 */
public abstract class Hilt_SuccessDialogFragment<T extends i>
        extends TelvoniaBaseDialogFragment<T> implements c_2 {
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
            // A dedicated lock object, so outside code locking on the fragment cannot block this.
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
            // b_2.f sees only the context from the first call, and the flag is never recomputed.
            needsContextFallback = b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fallback flag set, the wrapper outlives detach and is still returned.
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
        super.onAttach(context);
        initContextWrapper();
        // Safe to repeat, since onAttach(Activity) may already have injected during
        // super.onAttach.
        injectDependencies();
    }

    // Field injection runs only once per instance
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            SuccessComponent component = (SuccessComponent) a();
            SuccessDialogFragment fragment = (SuccessDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            // Requires storeInitRepository to yield a KeyboardDismisser; otherwise a
            // ClassCastException is thrown.
            fragment.appConfig =
                    (KeyboardDismisser) mainComponent.appComponent.storeInitRepository.get();
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition fails only when a wrapper exists and f_2.c of it differs from the new
        // activity.
        a_2.h(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l_2.f(this,
                super.getDefaultViewModelProviderFactory());
    }
}
