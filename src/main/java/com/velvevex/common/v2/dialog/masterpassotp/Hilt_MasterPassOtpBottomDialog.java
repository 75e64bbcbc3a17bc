/*
 * Hilt base for MasterPassOtpBottomDialog that keeps a context wrapper and a lazily built
 * FragmentComponentManager, and on attach injects two fields from the generated component. Each
 * onAttach overload builds the wrapper if absent and injects, with the injected flag preventing
 * repeat injection. getContext and the cloned layout inflater both return the wrapper, so
 * inflation and lookups resolve through the component. The default view-model factory is passed
 * through Hilt's DefaultViewModelFactories.
 */
package com.velvevex.common.v2.dialog.masterpassotp;

import app.di.MainComponent;

import app.keyboard.KeyboardDismisser;

import masterpass.otp.MasterPassOtpComponent;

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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MasterPassOtpBottomDialog extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    /**
     * Assigned only while building the wrapper; when false, getContext reports null once the base
     * context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in componentManager() sees only a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * The null check means the wrapper captures the first host context and is never rebuilt.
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
        // Detached with the fix active gives null; with the fix disabled the previously built
        // wrapper is returned instead.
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
        // Base attach runs first so super.getContext() is available when the wrapper is built.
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
        // onAttach(Context) leads to onAttach(Activity) under an activity host, so this guard
        // keeps injection to one pass.
        if (!injected) {
            injected = true;
            MasterPassOtpComponent component = (MasterPassOtpComponent) generatedComponent();
            OHBaseBottomDialog dialogFragment = (MasterPassOtpBottomDialog) this;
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
        // Throws if an existing wrapper unwraps to an activity other than the one now attaching.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
