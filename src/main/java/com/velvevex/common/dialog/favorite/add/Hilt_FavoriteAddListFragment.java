/*
 * Connects a FavoriteAddListFragment to its fragment component. On attach it wraps the host
 * context in a LayoutInflaterContextWrapper and lazily builds one FragmentComponentManager. It
 * then casts that manager's component to MainComponent and sets the subclass's marketingManager
 * from createRepositoryManager(). getContext and the layout inflater hand out wrapped contexts
 * instead of the raw one. Both onAttach overloads share the injected flag, so injection runs once
 * per instance, whichever overload gets there first.
 */
package com.velvevex.common.dialog.favorite.add;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;


import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.MainComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_FavoriteAddListFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built from super.getContext() by inject() and never reset, so getContext() keeps returning
     * the wrapper made at the first attach.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built. Until then it stays
     * false, so getContext() returns null whenever the superclass has no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check never sees a half-built FragmentComponentManager; the locked recheck keeps it
     * to one instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before marketingManager is assigned and never cleared. A later attach of the
     * same instance keeps the first manager.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Despite its name, this only builds the wrapper and reads the flag. The field assignment
     * happens in the two onAttach overloads.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment reports null. With it true, the wrapper is
        // returned, and if none existed yet it is created from a null super context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to DefaultViewModelFactories, which returns the
        // factory this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // Dependencies are set straight from the fragment component
            MainComponent entryPoint = (MainComponent) generatedComponent();
            ((FavoriteAddListFragment) Hilt_FavoriteAddListFragment.this).marketingManager = entryPoint.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the inflater, so views inflated through it see
        // that wrapper as their context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach, or when the existing wrapper unwraps to this same activity.
        // Fails when a wrapper from an earlier attach unwraps to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        inject();
        if (!injected) {
            injected = true;
            // Same injection as the Context overload. The cast to FavoriteAddListFragment fails
            // for any other subclass.
            MainComponent entryPoint = (MainComponent) generatedComponent();
            ((FavoriteAddListFragment) Hilt_FavoriteAddListFragment.this).marketingManager = entryPoint.createRepositoryManager();
        }
    }
}
