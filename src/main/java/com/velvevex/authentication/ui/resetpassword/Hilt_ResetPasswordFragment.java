/*
 * Gives the reset-password fragment a base that wraps its host context and injects the subclass's
 * marketingManager field once, on whichever onAttach overload runs first. The component manager is
 * built lazily and serves generatedComponent(). getContext and both onAttach overloads go through
 * initContextWrapper, which builds the wrapper only on its first useful call. The Activity
 * overload also throws if the fragment is attached again to a different activity.
 */
package com.velvevex.authentication.ui.resetpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.databinding.ViewDataBinding;

import app.di.MainComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ResetPasswordFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Set when the wrapper is built; if true, getContext keeps returning the wrapper after
     * super.getContext() turns null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection, since both onAttach overloads may run for one attach; it is never reset,
     * so a reattach does not inject again.
     */
    public boolean injected = false;

    // Created lazily with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock stops two threads that both saw null from each
                // building a manager.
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
        // Returns null only when the fragment has no context and the flag was not set; otherwise
        // the stored wrapper is returned, even after detach.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs after super.onAttach in both callers, so super.getContext() is the host context being
     * wrapped; later calls change nothing.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast assumes the generated component is a MainComponent, and the cast of this
            // assumes the concrete class is ResetPasswordFragment; otherwise ClassCastException.
            MainComponent component = (MainComponent) generatedComponent();
            ((ResetPasswordFragment) this).marketingManager = component.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a fresh wrapper, so views inflated for this
        // fragment get a context that reaches it.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // On a first attach the wrapper is still null and the check passes; on a later attach the
        // wrapper's base context must be this same activity.
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MainComponent component = (MainComponent) generatedComponent();
            ((ResetPasswordFragment) this).marketingManager = component.createRepositoryManager();
        }
    }
}
