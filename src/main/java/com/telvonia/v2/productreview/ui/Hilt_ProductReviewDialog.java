/*
 * Gives a bottom-sheet dialog base its dependency-injection setup. A per-dialog component manager
 * is built lazily. The host context and layout inflater are wrapped so they point back to this
 * dialog. On first attach, ProductReviewDialog's fields are filled from the component. Each
 * onAttach overload first sets up the context wrapper and then injects, and later calls reuse the
 * same wrapper and component.
 */
package com.telvonia.v2.productreview.ui;

import app.di.MainComponent;
import app.keyboard.KeyboardDismisser;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;


import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductReviewDialog<VB extends androidx.viewbinding.ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and never reset, so it stays tied to the
     * first host context.
     */
    public LayoutInflaterContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProductReviewDialog(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) { super(inflateFunction); }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the volatile field is set, the lock is skipped, and the
        // second check inside the lock stops two threads from each building a manager.
        if (component == null) { synchronized (componentLock) { if (component == null) { component = new FragmentComponentManager(this); } } }
        return component;
    }

    public final void initComponentIfNeeded() {
        // contextReady takes the flag's result here; when it is true, getContext keeps returning
        // the wrapper even after the base context becomes null.
        if (componentContext == null) { componentContext = new LayoutInflaterContextWrapper(super.getContext(), this); contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); }
    }

    /**
     * Returns null only while the base context is null and contextReady is false, as before the
     * first attach; otherwise it returns the wrapper, creating it first if needed.
     */
    @Override
    public final Context getContext() { if (super.getContext() == null && !contextReady) return null; initComponentIfNeeded(); return componentContext; }

    /**
     * Views inflated with the cloned inflater get a context that wraps this dialog instead of the
     * plain host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this)); }

    @Override
    public final void onAttach(Context context) { super.onAttach(context); initComponentIfNeeded(); injectIfNeeded(); }

    /**
     * The check throws IllegalStateException if a wrapper already exists for a different activity,
     * because the wrapper is never replaced and would still point at the old host.
     */
    @Override
    public final void onAttach(Activity activity) { super.onAttach(activity); LayoutInflaterContextWrapper wrapper = componentContext; Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); initComponentIfNeeded(); injectIfNeeded(); }

    /**
     * The base class's factory is wrapped and handed on, not replaced.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    // Members are injected only once, on the first attach.
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the casts, so if a cast throws, the flag stays true and a
            // later attach does not retry injection.
            injected = true;
            // These casts require this to be a ProductReviewDialog whose component is a
            // MainComponent.
            MainComponent mainComponent = (MainComponent) generatedComponent();
            ProductReviewDialog dialog = (ProductReviewDialog) this;
            dialog.marketingManager = mainComponent.createRepositoryManager();
            dialog.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        }
    }
}
