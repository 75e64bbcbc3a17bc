package com.telvonia.v2.embroidery.ui.customize;

import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.velvevex.common.base.OHBaseBottomDialog;
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import embroiderycustomize.EmbroideryCustomizeComponent;

import app.keyboard.KeyboardDismisser;

public abstract class Hilt_EmbroideryCustomizeFragment extends OHBaseComposeBottomDialog implements gk.c_2 {
    /**
     * volatile backs the double-checked creation in j(). Without it, a partly built f_2 could be
     * seen.
     */
    public volatile f_2 componentManager;
    public h_2 contextWrapper;
    public boolean injected;
    public  boolean injectionDone;
    public final Object componentManagerLock;

    /**
     * The lock must exist before any call to j(), so it is set here and never replaced.
     */
    public Hilt_EmbroideryCustomizeFragment() {
        this.componentManagerLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final Context getContext() {
        // No context before the first attach unless injected is true. After that, the wrapper is
        // returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return l_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final f_2 j() {
        // Two reads: the outer one avoids locking once set, and the inner one stops a second f_2
        // from being made.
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
        // injected is taken from super's context once, when the wrapper is first built.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new h_2(context, this);
            injected = r9.b_2.f(
                    super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this; the flag limits the field setup to one run.
        if (injectionDone) { return; }
        injectionDone = true;
        EmbroideryCustomizeComponent component = (EmbroideryCustomizeComponent) a();
        // This assumes the instance is an EmbroideryCustomizeFragment and the component is a
        // MainComponent. Either cast fails with ClassCastException on first attach.
        OHBaseBottomDialog fragment = (EmbroideryCustomizeFragment) this;
        MainComponent mainComponent = (MainComponent) component;
        fragment.marketingManager = mainComponent.createRepositoryManager();
        // storeInitRepository.get() is cast to KeyboardDismisser; any other type throws here.
        fragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.storeInitRepository.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before initContextWrapper, so only a repeat attach with a different
        // activity fails the check.
        h_2 layoutInflaterContextWrapper = this.contextWrapper;
        q9.a_2.h(layoutInflaterContextWrapper == null || f_2.c(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
