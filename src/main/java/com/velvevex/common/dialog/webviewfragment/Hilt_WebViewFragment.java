/*
 * Hooks a web-view fragment into Hilt the same way as its dialog counterpart, but injection fills
 * only the subclass's marketingManager from the MainComponent's createRepositoryManager. Both
 * onAttach overloads inline the once-only injection guarded by the injected flag. getContext,
 * onGetLayoutInflater and generatedComponent all route through one lazily created
 * FragmentComponentManager.
 */
package com.velvevex.common.dialog.webviewfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.databinding.ViewDataBinding;

import app.di.MainComponent;


import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WebViewFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFallback;
    /**
     * Created under componentManagerLock at most once; volatile lets the unlocked first null check
     * see a finished instance.
     */
    public volatile FragmentComponentManager componentManagerField;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while unattached with the fallback flag false;
        // initializeComponentContext must run first for the flag to be read at all.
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
        // If both onAttach overloads run for one attach, this guard keeps the repository manager
        // from being replaced a second time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WebViewFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call around the inflater, rather than reusing
        // componentContext.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a retained fragment moved to another Activity: the unwrapped base of the first
        // wrapper must match the new Activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a throw from createRepositoryManager leaves the
        // field unset and the flag true.
        this.injected = true;
        ((WebViewFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
    }
}
