/*
 * Gives a barcode-search view-binding fragment its injected dependencies on attach. A
 * FragmentComponentManager, built once on demand, supplies the component that onAttach casts to
 * the injector type and then to MainComponent, to create marketingManager on the
 * SearchWithBarcodeScannerFragment subclass. initContext wraps the host context once in a
 * LayoutInflaterContextWrapper, which getContext hands out, and onGetLayoutInflater clones the
 * inflater around a new wrapper for this fragment. The injected flag limits injection to the first
 * attach, and the Activity overload also requires that a repeat attach come from the same
 * Activity.
 */
package com.telvonia.v2.search.ui.barcode.scanner;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import barcodescanner.SearchWithBarcodeScannerFragment_GeneratedInjector;

/**
 * Both onAttach overloads cast this to SearchWithBarcodeScannerFragment, so on first attach a
 * subclass of any other type fails with ClassCastException.
 */
public abstract class Hilt_SearchWithBarcodeScannerFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read once in initContext; when true, getContext keeps returning the wrapper even after the
     * framework context becomes null.
     */
    public boolean disableGetContextFallback;
    /**
     * Shared by both onAttach overloads, so marketingManager is assigned once even if attach runs
     * again.
     */
    public boolean injected = false;

    public Hilt_SearchWithBarcodeScannerFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFn) {
        super(inflateFn);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the outer test skips the lock once the field is set, and the
        // inner one stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Both onAttach callers run this after super.onAttach, so the wrapper is built around
            // the host context; later calls keep that first wrapper.
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no framework context and the fallback not disabled, this returns null rather than
        // the old wrapper; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchWithBarcodeScannerFragment_GeneratedInjector injector = (SearchWithBarcodeScannerFragment_GeneratedInjector) generatedComponent();
        ((SearchWithBarcodeScannerFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when there is no wrapper yet, or when the wrapper unwraps to
        // this same Activity; a different Activity fails the check.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchWithBarcodeScannerFragment_GeneratedInjector injector = (SearchWithBarcodeScannerFragment_GeneratedInjector) generatedComponent();
        ((SearchWithBarcodeScannerFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
    }
}
