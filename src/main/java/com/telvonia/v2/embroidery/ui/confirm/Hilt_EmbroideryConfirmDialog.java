package com.telvonia.v2.embroidery.ui.confirm;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.v2.base.OHBaseComposeDialog;


import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EmbroideryConfirmDialog extends OHBaseComposeDialog implements GeneratedComponentManagerHolder {

    /**
     * volatile is needed for the double-checked creation in componentManager(). Without it, a thread could see a
     * non-null reference before the FragmentComponentManager constructor has finished.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;

    public LayoutInflaterContextWrapper contextWrapper;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock after the first call. The second read, under the lock,
        // stops two threads from each creating an FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Built once. injected is sampled from super's context at this moment and never refreshed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new LayoutInflaterContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach, so this flag makes the step happen once.
        // The cast throws ClassCastException if generatedComponent() returns another type.
        if (!injectionDone) {
            injectionDone = true;
            generatedComponent()
                    .getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContextWrapper runs. On the first attach it is null and
        // the check passes; a later attach must match the same activity.
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.contextWrapper;
        Preconditions.checkState(
                layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            generatedComponent()
                    .getClass();
        }
    }
}
