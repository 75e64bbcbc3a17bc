/*
 * Hilt base for DialogFragment that builds a context wrapper and a lazily created
 * FragmentComponentManager, then injects two fields from the generated component when the fragment
 * attaches. Both onAttach overloads set up the wrapper and inject, and a flag keeps injection to
 * once. getContext and the layout inflater both hand out the wrapper, so views and lookups see the
 * component-aware context.
 */
package com.velvevex.common.v2.compose.dialogs;

import app.di.MainComponent;

import app.compose.lambdas2.DialogFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomDialog;
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.keyboard.KeyboardDismisser;

public abstract class Hilt_DialogFragment extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    /**
     * Set only when the wrapper is first built; while false, getContext returns null once the base
     * context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Builds the wrapper only once, so later calls keep the first wrapper and its host.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix active, a detached fragment reports no context; with it disabled, the
        // wrapper built at attach time is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is non-null before the wrapper is created from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        // Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so
        // this flag stops a second injection.
        if (!injected) {
            injected = true;
            DialogFragmentComponent component = (DialogFragmentComponent) generatedComponent();
            OHBaseBottomDialog dialogFragment = (DialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            dialogFragment.marketingManager = mainComponent.createRepositoryManager();
            dialogFragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = componentContext;
        // Fails when a wrapper from an earlier attach unwraps to a different activity, as when the
        // fragment instance outlives its host.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
