/*
 * Base for a bottom-sheet dialog fragment that builds its dependency component lazily, wraps its
 * context and layout inflater around that component, and fills the concrete fragment's fields when
 * it attaches. Either onAttach overload runs initContextWrapper and then injectFragment, and the
 * injected flag limits filling to the first attach. getContext and onGetLayoutInflater hand out
 * wrappers, so views and lookups made through them see the component. componentManager is built
 * once under componentLock and read by generatedComponent.
 */
package com.telvonia.v2.deliverypreferenceselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import lorveria.LorveRiaComponent;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import app.keyboard.KeyboardDismisser;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LorveRiaSelectionFragment<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper; from then on getContext returns this wrapper instead of
     * the base context.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LorveRiaSelectionFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // super.getContext() is required here: the overridden getContext calls back into this
            // method and would recurse while componentContext is still null.
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.componentContext;
        // A first attach has no wrapper yet and passes; a later attach passes only if the existing
        // wrapper unwraps to this same activity.
        boolean sameContext = false;
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, so callers get null unless contextInjected was
        // set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper gives views inflated by this fragment the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both LorveRiaComponent and MainComponent, or this cast
            // throws ClassCastException.
            MainComponent mainComponent = (MainComponent) ((LorveRiaComponent) generatedComponent());
            // This assumes that every concrete instance is a LorveRiaSelectionFragment.
            LorveRiaSelectionFragment lorveRiaSelectionFragment = (LorveRiaSelectionFragment) this;
            // marketingManager comes from createRepositoryManager and dataHolder from the app
            // component's keyboardDismisserProvider, cast to KeyboardDismisser.
            lorveRiaSelectionFragment.marketingManager = mainComponent.createRepositoryManager();
            lorveRiaSelectionFragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        }
    }
}
