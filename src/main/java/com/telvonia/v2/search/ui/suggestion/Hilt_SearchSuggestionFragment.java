/*
 * Injects a search-suggestion view-binding fragment when it is attached. Both onAttach overloads
 * call initContext and then inject. inject takes the component from a FragmentComponentManager
 * created on first use, casts it to MainComponent, and sets marketingManager plus commonUtils
 * built from its appComponent. getContext returns the single LayoutInflaterContextWrapper made by
 * initContext, and onGetLayoutInflater clones the framework inflater around a fresh wrapper. The
 * Activity overload first checks that any earlier wrapper came from the same Activity.
 */
package com.telvonia.v2.search.ui.suggestion;

import app.di.MainComponent;
import app.di.AppComponent;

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

import suggestion.SearchSuggestionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SearchSuggestionFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created by the first initContext call and not replaced anywhere in this class.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFallback;
    public boolean injected = false;

    public Hilt_SearchSuggestionFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFn) {
        super(inflateFn);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The synchronized second check makes concurrent first callers share one manager, and
            // the volatile field lets later calls return without locking.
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
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Taken from the same host context as the wrapper; decides whether getContext may
            // return the wrapper once the framework context is null.
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Repeat calls return at once, so a second attach keeps the first values. Because the flag is
     * set before the casts, a call that throws partway is not retried.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchSuggestionFragment_GeneratedInjector injector = (SearchSuggestionFragment_GeneratedInjector) generatedComponent();
        SearchSuggestionFragment fragment = (SearchSuggestionFragment) this;
        MainComponent component = (MainComponent) injector;
        fragment.marketingManager = component.createRepositoryManager();
        // commonUtils comes from a static factory on AppComponent that is given the appComponent
        // field, unlike marketingManager, which MainComponent builds itself.
        fragment.commonUtils = AppComponent.createCommonUtils(component.appComponent);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory receives this fragment and the framework
        // default, and its result is the factory ViewModelProvider uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a new Activity would still hold the old wrapper, so this check
        // fails unless the wrapper unwraps to this Activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
