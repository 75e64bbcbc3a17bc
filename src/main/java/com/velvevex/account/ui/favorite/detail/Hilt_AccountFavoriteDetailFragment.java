/*
 * Base for the favorite-detail fragment that wires in its dependencies once the fragment attaches
 * to a host. Both onAttach overloads set up a context wrapper and then call injectFragment.
 * injectFragment takes the repository manager from the lazily built component and builds the list
 * adapter, and the injected flag limits this to one run. getContext and onGetLayoutInflater hand
 * out wrappers tied to this fragment, and getDefaultViewModelProviderFactory routes view model
 * creation through Hilt's fragment factory.
 */
package com.velvevex.account.ui.favorite.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account.list.FunctionAdapter;
import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.ui.base.ItemDiffCallback;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_AccountFavoriteDetailFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean contextWrapperDisabled;
    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null test skips the lock on every call after creation; the second test, inside
        // the lock, stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public final void initContextWrapper() {
        // Runs only once per instance, so the disabled flag reflects the context seen on the first
        // call.
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, the base context is null and null is returned; only when
        // the fix is disabled does the wrapper built earlier keep being returned.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = contextWrapper;
        // Rejects re-attaching to a different activity: an existing wrapper must unwrap to this
        // same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            MainComponent entryPoint = (MainComponent) generatedComponent();
            // This cast throws ClassCastException unless the concrete instance is an
            // AccountFavoriteDetailFragment.
            AccountFavoriteDetailFragment fragment = ((AccountFavoriteDetailFragment) this);
            fragment.marketingManager = entryPoint.createRepositoryManager();
            fragment.accountFavoriteListItemsAdapter = new AccountFavoriteListItemsAdapter(new ItemDiffCallback(new FunctionAdapter(15)));
        }
    }
}
