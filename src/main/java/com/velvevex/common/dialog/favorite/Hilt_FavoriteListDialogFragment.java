/*
 * Connects FavoriteListDialogFragment to Hilt and fills its fields when it is first attached.
 * inject casts the component from componentManager to FavoriteListDialogEntryPoint and then to
 * MainComponent. It then takes values from MainComponent and its AppComponent field, and builds a
 * new empty adapter. Both onAttach overloads call initializeComponentContext before inject. The
 * injected flag inside inject makes that call take effect once. getContext and onGetLayoutInflater
 * give out LayoutInflaterContextWrapper objects in place of the raw context.
 */
package com.velvevex.common.dialog.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.content.adapter.ModularItemAdapter;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.AppComponent;
import app.di.MainComponent;
import app.favorite2.FavoriteListDialogEntryPoint;
import app.keyboard.KeyboardDismisser;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.collections.EmptyList;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_FavoriteListDialogFragment<T extends ViewDataBinding> 
    extends TelvoniaBaseDialogFragment<T> 
    implements GeneratedComponentManagerHolder {
    /**
     * Wrapper over the base context. It is created once, then returned by getContext and checked
     * against the activity on reattach.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix result captured when the wrapper is built; false before
     * that.
     */
    public boolean disableGetContextFallback;
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken only around the first creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Checked and set only inside inject, which both onAttach overloads call.
     */
    public boolean injected = false;

    // Created lazily with double-checked locking.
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

    /**
     * Once the wrapper exists this is a no-op, so repeated calls from attach and getContext are
     * harmless.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(
                super.getContext(), this);
            this.disableGetContextFallback = 
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void inject() {
        // The flag is raised before any lookups, so calling inject again assigns nothing.
        if (!injected) {
            injected = true;
            // The component must implement both FavoriteListDialogEntryPoint and MainComponent,
            // otherwise one of these casts throws a ClassCastException.
            FavoriteListDialogEntryPoint entryPoint = 
                (FavoriteListDialogEntryPoint) generatedComponent();
            // This cast means the runtime class must be FavoriteListDialogFragment or one of its
            // subclasses.
            FavoriteListDialogFragment fragment = 
                (FavoriteListDialogFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            // The AppComponent held by MainComponent supplies the two providers used below.
            AppComponent appComponent = mainComponent.appComponent;
            
            // Gets a value from the keyboard-dismisser provider and casts it to KeyboardDismisser
            // before storing it in appConfig.
            fragment.appConfig = (KeyboardDismisser) appComponent.keyboardDismisserProvider.get();
            fragment.marketingManager = mainComponent.createRepositoryManager();
            
            // Every injection builds its own adapter. It starts with Kotlin's shared empty list,
            // so it holds zero items until the fragment replaces items.
            ModularItemAdapter adapter = new ModularItemAdapter();
            adapter.items = EmptyList.INSTANCE;
            // Kept out: a second copy: deeplink.LambdaDispatcher's kind 3 does nothing, and the dialog sets the adapter's
            // listener before it lists (FavoriteListDialogFragment.showFavoriteLists; see the README): adapter.callback = new LambdaDispatcher(3);
            fragment.favoriteAdapter = adapter;
            // sharedValues is assigned after the adapter, from a second provider on the same
            // AppComponent.
            fragment.sharedValues = appComponent.sharedValuesProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first call and then asked for its component.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // If the base context is missing and the flag is false, getContext returns null without
        // creating a wrapper.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns DefaultViewModelFactories' factory built around the superclass's default.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper made from the parent inflater and this fragment as their
        // context.
        return inflater.cloneInContext(
            new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set before inject, so getContext already returns it during injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = componentContext;
        // The check passes on first attach, when no wrapper exists, or when the existing wrapper
        // unwraps to this activity. If it fails, checkState raises the message below.
        boolean hasWrapper = wrapper == null || 
            FragmentComponentManager.unwrapContext(wrapper) == activity;
        Preconditions.checkState(
            hasWrapper,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                + "retained.");
        initializeComponentContext();
        // Safe to reach after onAttach(Context), because inject's flag stops a second assignment.
        inject();
    }
}
