/*
 * Abstract base that wires dependency injection into the home fragment, layered on
 * BaseMainFragment with a view-binding inflate function. Each onAttach overload creates a
 * LayoutInflaterContextWrapper for the host context and calls injectIfNeeded. That method takes
 * the generated component from a lazily built FragmentComponentManager and fills the
 * HomeFragment's marketingManager, deepLinkNavigator and sizeVariantSelectionDialogLauncher.
 * getContext and onGetLayoutInflater then serve the wrapper in place of the raw context, and the
 * view-model factory is routed through DefaultViewModelFactories.
 */
package com.telvonia.v2.home.ui;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.viewbinding.ViewBinding;

import app.di.MainComponent;
import app.di.AppComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.view.ViewGroup;

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import home.HomeComponent;

public abstract class Hilt_HomeFragment<VB extends ViewBinding> extends BaseMainFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * volatile is needed for the double-checked creation in componentManager(). It keeps other threads from
     * seeing an unfinished FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is first
     * built; read only by getContext.
     */
    public boolean injected;
    public boolean injectionDone;
    public final Object componentManagerLock;

    /**
     * The lock is set in the constructor so that it exists before componentManager() can run.
     */
    public Hilt_HomeFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateFunction) {
        super(inflateFunction);
        this.componentManagerLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the flag is false; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater receive a new wrapper built from the parent
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips synchronisation once set. The locked check keeps a single FragmentComponentManager
        // even if threads race.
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
            // Both reads go to super.getContext(), because the overridden getContext calls this
            // method and would recurse.
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Returns at once after the first run; the flag is set before the casts, so if a cast
        // throws on the first attach, later calls still skip injection.
        if (injectionDone) { return; }
        injectionDone = true;
        HomeComponent component = (HomeComponent) generatedComponent();
        HomeFragment fragment = (HomeFragment) this;
        // The component has to be a HomeComponent and a MainComponent, and this a HomeFragment, or
        // the casts throw ClassCastException.
        MainComponent mainComponent = (MainComponent) component;
        fragment.marketingManager = mainComponent.createRepositoryManager();
        fragment.deepLinkNavigator = AppComponent.createCommonUtils(mainComponent.appComponent);
        // A new launcher is created per injection, so each fragment instance gets its own.
        fragment.sizeVariantSelectionDialogLauncher = new SizeVariantSelectionDialogLauncher();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must unwrap to the same activity; otherwise checkState
        // throws IllegalStateException with the retained-fragment message.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
