/*
 * Abstract base that wires dependency injection into the entrance fragment's lifecycle, on top of
 * a view-binding fragment built from the given inflate function. Either onAttach overload creates
 * a LayoutInflaterContextWrapper around the host context. Once per instance, it then casts the
 * generated component from a lazily created FragmentComponentManager to EntranceComponent and
 * MainComponent, stores a repository manager in marketingManager and calls
 * AppComponent.createCommonUtils. getContext and onGetLayoutInflater return that wrapper instead
 * of the raw context. Injection casts this to EntranceFragment, so that must be the concrete
 * subclass.
 */
package com.telvonia.v2.entrance;

import app.di.MainComponent;
import app.di.AppComponent;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseFragment;
import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import entrance.EntranceComponent;

public abstract class Hilt_EntranceFragment<VB extends androidx.viewbinding.ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * volatile is required by the double-checked creation in componentManager(). Without it, another thread could
     * read a partly constructed FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Records FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; when
     * true, getContext keeps returning the wrapper even if the host context is null.
     */
    public boolean injected;
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Flips to true before the injection body runs, so whichever onAttach overload comes second
     * skips it.
     */
    public boolean injectionDone = false;

    public Hilt_EntranceFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateFunction) {
        // The inflate function is only forwarded to OHBaseViewBindingFragment; this class does not
        // call it.
        super(inflateFunction);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation. The inner one, under the lock, keeps
        // exactly one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext override calls
            // initContextWrapper and would recurse back here.
            Context context = super.getContext();
            contextWrapper = new LayoutInflaterContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the flag is false, callers get null rather than a
        // wrapper around nothing.
        if (super.getContext() == null && !injected) {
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
        if (!injectionDone) {
            injectionDone = true;
            // Two casts: the component must be both an EntranceComponent and a MainComponent, or
            // ClassCastException is thrown here during attach.
            EntranceComponent component = (EntranceComponent) generatedComponent();
            OHBaseFragment fragment = (EntranceFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the parent inflater with a fresh wrapper, so views inflated by this
        // fragment get the wrapped context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.contextWrapper;
        // A fragment attached to a second activity would still hold a wrapper for the first; that
        // mismatch makes checkState throw IllegalStateException.
        Preconditions.checkState(
                layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            EntranceComponent component = (EntranceComponent) generatedComponent();
            OHBaseFragment fragment = (EntranceFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }
}
