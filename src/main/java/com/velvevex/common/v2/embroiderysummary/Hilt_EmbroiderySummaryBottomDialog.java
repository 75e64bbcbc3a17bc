/*
 * Sets up injection for the embroidery summary bottom dialog when it attaches. On attach, the host
 * context is wrapped, and then inject fills the dialog's repository manager and keyboard dismisser
 * from the fragment's component. The component manager is built lazily and backs both
 * generatedComponent and the default view-model factory. getContext and onGetLayoutInflater hand
 * out wrappers that carry this fragment, so lookups made from views reach the same component. The
 * injected flag makes injection run once, even though both onAttach overloads call it.
 */
package com.velvevex.common.v2.embroiderysummary;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import app.keyboard.KeyboardDismisser;

import app.parcel2.EmbroiderySummaryEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmbroiderySummaryBottomDialog extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that, with the double-checked locking in componentManager, other threads see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the work in inject, so the other onAttach overload in the same attach, or a later
     * reattach, skips injecting again.
     */
    public boolean injected = false;


    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check is the fast path; the second check inside the lock stops two racing
        // callers from each creating a manager.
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
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new LayoutInflaterContextWrapper(super.getContext(), this);
            // getContext reads this flag, and it stays false until the first wrapper is built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is both the entry point and the component implementation
            EmbroiderySummaryEntryPoint entryPoint = (EmbroiderySummaryEntryPoint) generatedComponent();
            EmbroiderySummaryBottomDialog embroiderySummaryBottomDialog = ((EmbroiderySummaryBottomDialog) this);
            MainComponent component = (MainComponent) entryPoint;
            embroiderySummaryBottomDialog.marketingManager = component.createRepositoryManager();
            embroiderySummaryBottomDialog.dataHolder = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so null
        // is returned; once the flag is true, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, or when the wrapper was built on this same activity; a
        // different activity throws IllegalStateException before any state is reused.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.unwrapContext(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }
}
