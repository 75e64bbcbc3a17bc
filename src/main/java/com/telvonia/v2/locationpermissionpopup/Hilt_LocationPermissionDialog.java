/*
 * Gives LocationPermissionDialog a wrapped host context, a cloned inflater, a component manager
 * built on first use, and field injection that runs once. Each attach builds the context wrapper
 * first. Then injectOnce reads MainComponent from the generated component to fill marketingManager
 * and dataHolder. getContext and onGetLayoutInflater hand out that wrapper, and
 * getDefaultViewModelProviderFactory lets Hilt supply the ViewModel factory.
 */
package com.telvonia.v2.locationpermissionpopup;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

import locationpermission.LocationPermissionEntryPoint;

public abstract class Hilt_LocationPermissionDialog<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * volatile, so a thread that skips the lock in componentManager still sees the assigned
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * False until ensureComponentContext reads it from the host, so getContext returns null while
     * no host is attached.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_LocationPermissionDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null create only one
                // manager.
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
        // No host and the fix enabled gives null; if the flag is true, the wrapper from an earlier
        // attach is returned even after the host is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater around a new wrapper, so inflated views get that wrapper
        // as their context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; reattaching the same instance to
        // another activity throws IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Built before injection, so getContext already returns the wrapper while injectOnce runs.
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
        // Set first, so a lookup that throws is not retried on a later attach.
        this.injected = true;
        LocationPermissionEntryPoint entryPoint = (LocationPermissionEntryPoint) generatedComponent();
        LocationPermissionDialog locationPermissionDialog = (LocationPermissionDialog) this;
        // The generated component must implement both the entry point and MainComponent, or a cast
        // throws ClassCastException.
        MainComponent mainComponent = (MainComponent) entryPoint;
        locationPermissionDialog.marketingManager = mainComponent.createRepositoryManager();
        locationPermissionDialog.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
