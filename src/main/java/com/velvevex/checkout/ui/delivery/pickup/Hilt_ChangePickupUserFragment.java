/*
 * Injection base for a data-binding fragment on TelvoniaBaseFragment used to change the pickup
 * user. It holds one lazily built FragmentComponentManager and replaces the fragment's context and
 * layout inflater with wrappers that include the fragment. It also hands view model creation to
 * Hilt's fragment factory. Whichever onAttach overload runs first builds the context wrapper, then
 * fills ChangePickupUserFragment's marketingManager from MainComponent.createRepositoryManager().
 * A shared flag stops the second overload from repeating the assignment.
 */
package com.velvevex.checkout.ui.delivery.pickup;

import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_ChangePickupUserFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Holds the wrapper returned by getContext; it is set on first attach or on the first
     * getContext call and is not cleared here.
     */
    public LayoutInflaterContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from the library flag when the wrapper is built; it decides whether a detached
     * fragment reports null or the cached wrapper.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field and the second check under componentManagerLock ensure a single
        // FragmentComponentManager per fragment, without locking after the first call.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Both fields are set together inside this one null check, so the flag always matches
            // the moment the wrapper was built.
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Asks the lazily created manager for the component; the first call also triggers creation
        // of the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: detached with the fix on (flag false) returns null, and detached with the fix
        // disabled returns the earlier wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory built here combines Hilt view model bindings with the base class's default
        // factory as a fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it (no class declares
            // the fragmentDependency this assigned).
            ((ChangePickupUserFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Hands the base inflater's clone a wrapper around its own context and this fragment, so
        // inflated views reach the fragment's context.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Reattaching to the same activity passes; any other activity makes checkState throw
        // before initComponentContext keeps the old wrapper.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it (no class declares
            // the fragmentDependency this assigned).
            ((ChangePickupUserFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
