/*
 * Wires dependencies into the removed-items bottom fragment. On attach it wraps the host context
 * in a LayoutInflaterContextWrapper and sets the subclass's marketingManager from the fragment's
 * component, which comes from a FragmentComponentManager created on first use. getContext and the
 * layout inflater hand out wrappers instead of the raw host context, and view models come from a
 * factory built by DefaultViewModelFactories. Injection casts this to RemovedItemsDialogFragment,
 * so that is the only subclass that can attach.
 */
package com.velvevex.common.dialog.removeditems;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import removeditems.RemovedItemsComponent;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_RemovedItemsDialogFragment<T extends ViewDataBinding>
        extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Assigned once by componentManager() and read afterwards without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by componentManager() when it creates the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Built by the first initContextWrapper call from the base context of that moment, and never
     * cleared here.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Stays false until initContextWrapper first runs, so before the first attach getContext()
     * returns null whenever the base context is null.
     */
    public boolean needsContextFallback;
    /**
     * Set before the casts run, so if a cast throws, later attaches skip injection instead of
     * retrying it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Only the first call does anything; later calls keep the old wrapper and flag even if
     * super.getContext() has changed since.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the base context is null and the flag is still false, so the result is
        // null; after a detach with the flag true, the wrapper built at attach time is still
        // returned.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper from the inflater and this fragment on every call, and clones the
        // inflater to use that wrapper as its context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Field injection runs only once per instance
        if (!injected) {
            injected = true;
            // The component must be both a RemovedItemsComponent and a MainComponent, or a
            // ClassCastException is thrown here.
            RemovedItemsComponent component = (RemovedItemsComponent) generatedComponent();
            RemovedItemsDialogFragment fragment = (RemovedItemsDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, or when FragmentComponentManager.unwrapContext of the existing wrapper is this activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        // Both attach overloads share the wrapper null check and the injected guard, so whichever
        // runs first does the work and the other does nothing.
        initContextWrapper();
        if (!injected) {
            injected = true;
            RemovedItemsComponent component = (RemovedItemsComponent) generatedComponent();
            RemovedItemsDialogFragment fragment = (RemovedItemsDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed as the delegate for the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
