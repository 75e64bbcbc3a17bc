/*
 * Wires dependencies into the version-control bottom fragment. Each attach overload builds a
 * LayoutInflaterContextWrapper around the host context once, then sets marketingManager on the
 * subclass from the component of a FragmentComponentManager that is created on demand. getContext
 * answers with that wrapper, the layout inflater is cloned onto a fresh wrapper, and view models
 * come from a DefaultViewModelFactories factory. Because injection casts this to
 * VersionControllDialogFragment, only that subclass can attach.
 */
package com.velvevex.common.dialog.versioncontroll;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import versioncontrol.VersionControllComponent;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_VersionControllDialogFragment<T extends ViewDataBinding>
        extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Must stay volatile, because the first null check in componentManager() runs without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor reserved for creating componentManager, so no other lock is needed.
     */
    public final Object componentLock = new Object();
    /**
     * Stays null until the first initContextWrapper call, then holds that wrapper from then on.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * False by default, which is why getContext() returns null before any attach when the base
     * context is null.
     */
    public boolean needsContextFallback;
    /**
     * Not reset on detach, so a fragment that attaches again keeps its first set of injected
     * fields.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Going through componentManager() creates the manager on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // The first call fixes both the wrapper and the fallback flag; calls made after the base
        // context has changed keep them.
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null; with the flag true the wrapper from attach time
        // is still returned, and with it false the result is null.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a new LayoutInflaterContextWrapper, so inflated views get a context built with this fragment.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Field injection runs only once per instance
        if (!injected) {
            // Set before the casts, so a ClassCastException here leaves marketingManager unset and
            // stops later attaches from trying again.
            injected = true;
            // The component must implement both VersionControllComponent and MainComponent for
            // these casts to succeed.
            VersionControllComponent component = (VersionControllComponent) generatedComponent();
            VersionControllDialogFragment fragment = (VersionControllDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when FragmentComponentManager.unwrapContext of it returns this activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        // Same guard as in onAttach(Context), so whichever overload runs first injects and the
        // other does nothing.
        if (!injected) {
            injected = true;
            VersionControllComponent component = (VersionControllComponent) generatedComponent();
            VersionControllDialogFragment fragment = (VersionControllDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
