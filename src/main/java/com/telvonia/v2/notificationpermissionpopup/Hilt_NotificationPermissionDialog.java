/*
 * Gives NotificationPermissionDialog a wrapped host context and inflater, a component manager made
 * on first use, and field injection that runs once per instance. The first onAttach wraps the host
 * context, and injectOnce then sets marketingManager and dataHolder from MainComponent. Later
 * calls to getContext and onGetLayoutInflater reuse that setup, and
 * getDefaultViewModelProviderFactory wraps the base ViewModel factory through Hilt.
 */
package com.telvonia.v2.notificationpermissionpopup;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import app.keyboard.KeyboardDismisser;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;


public abstract class Hilt_NotificationPermissionDialog<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * volatile is what lets the unlocked first check in componentManager see a finished
     * assignment.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Guards injectOnce and is never reset, so a reattached instance keeps the values from its
     * first injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_NotificationPermissionDialog(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Repeated inside the lock, so a second thread waiting on it keeps the manager the
                // first thread made.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists the flag is false, so a missing host always gives null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; later attaches do not refresh it.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper takes the inflater itself, and cloneInContext makes it the context of
        // inflated views.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a second attach, unwraps the saved wrapper and throws IllegalStateException unless it
        // belongs to this activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before injection, so an exception partway through still blocks a retry.
        this.injected = true;
        NotificationPermissionDialog notificationPermissionDialog = (NotificationPermissionDialog) this;
        // The component is cast straight to MainComponent with no entry-point cast; any other type
        // throws ClassCastException.
        MainComponent mainComponent = (MainComponent) generatedComponent();
        notificationPermissionDialog.marketingManager = mainComponent.createRepositoryManager();
        // The provider's value is cast to KeyboardDismisser before it is stored.
        notificationPermissionDialog.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
