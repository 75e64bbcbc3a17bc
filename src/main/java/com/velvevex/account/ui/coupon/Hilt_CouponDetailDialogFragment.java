/*
 * Gives the coupon detail dialog its dependency component, a wrapped context and its injected
 * fields. Either onAttach overload builds the context wrapper and then calls injectDependencies.
 * injectDependencies reads from the MainComponent obtained through the lazily built component
 * manager. Once a wrapper exists, the Activity overload refuses an activity that differs from the
 * one it wraps. getContext, onGetLayoutInflater and the view model factory all go through this
 * dialog's wrapper or component.
 */
package com.velvevex.account.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.keyboard.KeyboardDismisser;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;


import androidx.databinding.ViewDataBinding;

/**
 * Base for CouponDetailDialogFragment, in the pattern of the other Hilt_ dialog bases:
 * injectDependencies casts this to that class, and its component is the MainComponent.
 */
public abstract class Hilt_CouponDetailDialogFragment<T extends ViewDataBinding>
        extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * When false, getContext returns null while the dialog has no base context; when true, it
     * returns the stored wrapper instead.
     */
    public boolean needsContextFallback;
    /**
     * Flipped to true before any field is set, so a lookup that fails is not tried again on the
     * second attach callback.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        if (contextWrapper == null) {
            // Wraps whatever base context is present on the first call; a later attach keeps this
            // one, and onAttach(Activity) checks against it.
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            // FragmentGetContextFix.isFragmentGetContextFixDisabled sees only the context from the first call, and the flag is never recomputed.
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and the flag is still false, so null
        // comes back and no wrapper is built.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this builds a new wrapper on each call, around the inflater the
        // superclass produced, and returns a clone of that inflater that uses it.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    // Field injection runs only once per instance
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            MainComponent mainComponent = (MainComponent) generatedComponent();
            // The cast ties this base to CouponDetailDialogFragment; any other subclass gets a
            // ClassCastException here.
            CouponDetailDialogFragment fragment = (CouponDetailDialogFragment) this;
            // The value from keyboardDismisserProvider is cast to KeyboardDismisser and stored in
            // the field named appConfig. The provider is asked only as often as injection runs,
            // which the flag limits to once.
            fragment.appConfig =
                    (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
            // Uses the same repository manager source as the coupon list base,
            // createRepositoryManager on the MainComponent.
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition fails only when a wrapper exists and FragmentComponentManager.unwrapContext of it differs from the new
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in so DefaultViewModelFactories can build the
        // factory this dialog's view models come from.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
