/*
 * Base for the contact form fragment that injects a repository manager when it is attached. Each
 * onAttach overload first sets up the context wrapper, then runs the same inline injected check.
 * It then assigns marketingManager from the component that componentManager builds on demand. The
 * remaining overrides route context, inflater and view model factory lookups through wrappers tied
 * to this fragment.
 */
package com.velvevex.account.ui.help.contactform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_ContactUsFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first built, so a detached fragment's getContext returns
     * null until then.
     */
    public boolean contextWrapperDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Reads the volatile field again after the lock and returns whichever manager won
        // creation.
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on the first call if injection has not already done so.
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        // Once built, the same wrapper instance is returned on every call while the base context
        // is present.
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that the base context is available when the wrapper is
        // built on the next line.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must be a MainComponent; otherwise the cast throws, after injected has
            // already been set to true.
            MainComponent entryPoint = (MainComponent) generatedComponent();
            ((ContactUsFragment) this).marketingManager = entryPoint.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = contextWrapper;
        // A mismatch between the stored wrapper's activity and this one means a retained fragment
        // was moved, and attach stops with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MainComponent entryPoint = (MainComponent) generatedComponent();
            ((ContactUsFragment) this).marketingManager = entryPoint.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, separate from the contextWrapper field that
        // getContext uses.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }
}
