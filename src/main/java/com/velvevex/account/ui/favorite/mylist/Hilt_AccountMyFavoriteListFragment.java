/*
 * Base for the personal favorites list fragment that fills in its dependencies on first attach.
 * Both onAttach overloads set up the context wrapper and then call injectFragment, and the
 * Activity overload also checks the host activity first. injectFragment takes the repository
 * manager from the lazily created component and assembles the list adapter with an empty item list
 * and a detail click handler. The injected flag keeps that assembly to one run per instance, and
 * getContext and onGetLayoutInflater expose wrappers tied to this fragment.
 */
package com.velvevex.account.ui.favorite.mylist;

import app.favorite.list.WishlistAdapter;
import app.account.list.FunctionAdapter;
import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_AccountMyFavoriteListFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean contextWrapperDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and written only on the attach path, without the lock that guards componentManager.
     */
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

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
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
        // Null is returned whenever the base context is null and the fix is enabled; otherwise the
        // wrapper is built if needed and returned.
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
        // Injection runs after super.onAttach, so the fields are in place before onCreate and the
        // view callbacks run.
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // When the framework delivers both overloads in one attach, this second call finds
        // injected already true and does nothing.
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
            // The cast ties this base to AccountMyFavoriteListFragment, and any other subclass
            // fails here.
            AccountMyFavoriteListFragment fragment = ((AccountMyFavoriteListFragment) this);
            fragment.marketingManager = entryPoint.createRepositoryManager();
            WishlistAdapter adapter = new WishlistAdapter();
            // The adapter starts with an empty mutable list rather than null items.
            adapter.items = new ArrayList<>();
            // Kept out: a second copy: deeplink.LambdaDispatcher's kind 2 does nothing, and AccountMyFavoriteListFragment
            // sets the adapter's edit listener itself (onViewCreated, editClickListener; see the README):
            // adapter.editClickListener = new LambdaDispatcher(2);
            adapter.detailClickListener = (kotlin.jvm.functions.Function1) new FunctionAdapter(22);
            // Assigned only after the adapter is fully set up, so the fragment never holds a
            // half-built adapter.
            fragment.accountMyMyListAdapter = adapter;
        }
    }
}
