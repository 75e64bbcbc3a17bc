/*
 * Adds dependency wiring to the gift-card bottom dialog, which builds on
 * TelvoniaBaseBottomFragment. A lazily built FragmentComponentManager supplies the generated
 * component. The first attach, through either onAttach overload, wraps the host context, reads the
 * get-context flag and assigns marketingManager once. getContext, onGetLayoutInflater and the
 * default ViewModel factory all resolve against that component, so callers need the fragment to be
 * attached first.
 */
package com.velvevex.checkout.ui.payment.addgiftcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

/**
 * Base for AddVelvevexGiftCardBottomDialog. It routes context and inflater lookups through the
 * generated component and fills baseDependency on the first attach. The casts in onAttach require
 * this to be an AddVelvevexGiftCardBottomDialog.
 */
public abstract class Hilt_AddVelvevexGiftCardBottomDialog<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach and never cleared here; getContext returns it in place of the
     * base context.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Read once together with componentContext. When true, getContext keeps returning the wrapper
     * after the base context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach. It keeps marketingManager from being assigned again when both
     * onAttach overloads run or the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void injectIfNecessary() {
        // The null check makes this a one-time step, and later attaches reuse the first wrapper
        // and flag.
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag off, a missing base context, before attach or after detach, gives null
        // instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((AddVelvevexGiftCardBottomDialog) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper tied to this fragment, so views inflated through it can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a later attach comes from a different activity than the one first wrapped,
        // because the wrapper and component were built for that host.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((AddVelvevexGiftCardBottomDialog) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
