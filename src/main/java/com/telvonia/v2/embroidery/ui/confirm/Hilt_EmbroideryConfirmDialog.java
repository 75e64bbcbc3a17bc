package com.telvonia.v2.embroidery.ui.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.velvevex.common.v2.base.OHBaseComposeDialog;

import embroideryconfirm.EmbroideryConfirmComponent;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import gk.c_2;

import app.ui.helpers3.b_2;

public abstract class Hilt_EmbroideryConfirmDialog extends OHBaseComposeDialog implements c_2 {

    /**
     * volatile is needed for the double-checked creation in j(). Without it, a thread could see a
     * non-null reference before the f_2 constructor has finished.
     */
    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;

    public h_2 contextWrapper;

    public boolean injectionDone = false;

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, with injected still false, this reports no context. Once
        // injected is true, the wrapper is returned even if super has none.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return l_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final f_2 j() {
        // The unlocked read skips the lock after the first call. The second read, under the lock,
        // stops two threads from each creating an f_2.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Built once. injected is sampled from super's context at this moment and never refreshed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new h_2(context, this);
            injected = b_2.f(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach, so this flag makes the step happen once.
        // The cast throws ClassCastException if a() returns another type.
        if (!injectionDone) {
            injectionDone = true;
            ((EmbroideryConfirmComponent) a())
                    .getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContextWrapper runs. On the first attach it is null and
        // the check passes; a later attach must match the same activity.
        h_2 layoutInflaterContextWrapper = this.contextWrapper;
        q9.a_2.h(
                layoutInflaterContextWrapper == null || f_2.c(layoutInflaterContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((EmbroideryConfirmComponent) a())
                    .getClass();
        }
    }
}
