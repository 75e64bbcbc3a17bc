/*
 * Hooks a web-view dialog fragment into Hilt. Attaching wraps the host context, lazily builds a
 * per-fragment component manager, and fills the subclass's appConfig and marketingManager fields
 * once from the MainComponent. getContext and the layout inflater both hand out the same kind of
 * wrapper, so views and lookups resolve through this fragment's component.
 */
package com.velvevex.common.dialog.webviewdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.keyboard.KeyboardDismisser;

import androidx.databinding.ViewDataBinding;

import app.di.MainComponent;


import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WebViewDialogFragment<T extends ViewDataBinding> extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFallback;
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerField;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the wrapper only on the first call; later calls keep it, so the fallback flag
     * reflects the context seen at first attach.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null is
        // returned; once the flag is true, the existing wrapper is returned even when the
        // framework context is gone.
        if (super.getContext() != null || this.disableGetContextFallback) {
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but swaps in a wrapper tied to this fragment, so
        // inflated views see its component.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerField == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerField;
    }

    /**
     * The flag is set before the casts, so a failing injection is not retried on a later attach;
     * the cast requires this instance to be a WebViewDialogFragment.
     */
    public final void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        MainComponent mainComponent = (MainComponent) generatedComponent();
        WebViewDialogFragment webViewDialogFragment = (WebViewDialogFragment) this;
        webViewDialogFragment.appConfig = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        webViewDialogFragment.marketingManager = mainComponent.createRepositoryManager();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching is allowed only to the same Activity the existing wrapper holds; a different
        // Activity fails this check.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }
}
