/*
 * Lazily builds a FragmentComponentManager for the fragment and, on attach, copies a repository
 * manager from the generated component into BelreZaFragment's marketingManager. Context and layout
 * inflater requests are answered with LayoutInflaterContextWrapper objects bound to this fragment,
 * so anything inflated or resolved through them reaches the same component. componentContext is
 * created on the first attach and then kept, and the Activity overload of onAttach throws if a
 * later attach brings a different activity.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing;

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

import tabs.BadRequestFailure;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * Base for BelreZaFragment only. Injection casts this to that class, so another subclass
 * would throw on attach.
 */
public abstract class Hilt_BelreZaFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Written once under componentManagerLock and read without it; volatile makes that unlocked
     * read see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager() so the manager is created on first use before the
        // component is requested.
        return componentManager().generatedComponent();
    }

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

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext() rather than the overridden getContext(), which would call
            // back into this method while componentContext is still null.
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_BelreZaFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final Context getContext() {
        // Before initializeComponentContext has run the flag is false, so a fragment with no base
        // context reports null instead of building a wrapper around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory is handed to the Hilt factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is never reset, so a reattach after detach keeps the marketingManager assigned
        // on the first attach.
        if (!injected) {
            injected = true;
            BadRequestFailure entryPoint = (BadRequestFailure) generatedComponent();
            BelreZaFragment belreZaFragment = (BelreZaFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            belreZaFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call here, whereas getContext reuses the single
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // A null componentContext means this is the first attach, so there is nothing to compare
        // and the check passes.
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            BadRequestFailure entryPoint = (BadRequestFailure) generatedComponent();
            BelreZaFragment belreZaFragment = (BelreZaFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            belreZaFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }
}
