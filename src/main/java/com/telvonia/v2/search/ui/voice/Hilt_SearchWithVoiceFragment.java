/*
 * Supplies dependencies to a voice-search view-binding fragment when the framework attaches it.
 * Each onAttach overload calls super and makes the context wrapper through initContext. On the
 * first attach only, it then casts the component from componentManager to the injector type and to
 * MainComponent, and stores the result of createRepositoryManager in marketingManager. getContext
 * returns the wrapper built there, while onGetLayoutInflater gives each inflation a clone of the
 * framework inflater bound to a new wrapper for this fragment.
 */
package com.telvonia.v2.search.ui.voice;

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

import voice.SearchWithVoiceFragment_GeneratedInjector;

/**
 * Hilt base for the voice search fragment. Only SearchWithVoiceFragment can extend it, because
 * attach casts this to that class to set marketingManager.
 */
public abstract class Hilt_SearchWithVoiceFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first initContext; getContext can call initContext itself, so the wrapper may
     * also be created outside attach.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; nothing else in this class locks on it.
     */
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFallback;
    /**
     * Set before the component is fetched, so both overloads share one injection even if that
     * first one throws after setting it.
     */
    public boolean injected = false;

    public Hilt_SearchWithVoiceFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFn) {
        super(inflateFn);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Once the manager is set it is returned without locking; only first callers that race
        // contend for the lock, where the second null test keeps it to one instance.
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
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            // FragmentGetContextFix reads the flag from the context; only this first call records
            // it, and later calls leave it as first read.
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the wrapper from the earlier attach.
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
        // initContext follows super.onAttach so that the wrapper wraps the host context rather
        // than null.
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchWithVoiceFragment_GeneratedInjector injector = (SearchWithVoiceFragment_GeneratedInjector) generatedComponent();
        ((SearchWithVoiceFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the Activity overload checks that a repeat attach matches the Activity the wrapper
        // was built for.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SearchWithVoiceFragment_GeneratedInjector injector = (SearchWithVoiceFragment_GeneratedInjector) generatedComponent();
        ((SearchWithVoiceFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
    }
}
