/*
 * Hilt base for OzdSelectionDialog that creates a context wrapper on attach and a
 * FragmentComponentManager on first use, then fills two fields from the generated component.
 * Either onAttach overload prepares the wrapper and injects, and the injected flag makes the
 * second call a no-op. getContext and onGetLayoutInflater expose the wrapper, so inflated views
 * and context lookups reach the component.
 */
package com.velvevex.common.v2.compose.selectiondialog;

import app.keyboard.KeyboardDismisser;

import app.di.MainComponent;

import app.dialog.SelectionDialogComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomDialog;
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OzdSelectionDialog extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    /**
     * Only assigned when the wrapper is created; while false, getContext gives null after the
     * underlying context goes away.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread passing the unlocked check in componentManager() never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Runs once per fragment instance; later calls reuse the first wrapper.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context yields null unless the fix is disabled, in which case the existing
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must run first, since the wrapper is built from super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        // Both onAttach overloads reach here during one attach, so the flag limits injection to
        // the first.
        if (!injected) {
            injected = true;
            SelectionDialogComponent component = (SelectionDialogComponent) generatedComponent();
            OHBaseBottomDialog dialogFragment = (OzdSelectionDialog) this;
            MainComponent mainComponent = (MainComponent) component;
            dialogFragment.marketingManager = mainComponent.createRepositoryManager();
            dialogFragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = componentContext;
        // Rejects a second attach whose activity differs from the one the existing wrapper was
        // built around.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
