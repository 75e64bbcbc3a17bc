/*
 * Gives OrderAddressByTypeFragment its Hilt wiring. The fragment's context and layout inflater are
 * wrapped with LayoutInflaterContextWrapper, and ViewModel creation goes through
 * DefaultViewModelFactories. On attach, the subclass's marketingManager is filled from
 * MainComponent. Both onAttach overloads build the context wrapper first and then inject. They
 * share the injected flag, so the field is assigned at most once per instance. The component comes
 * from componentManager, which is created on first use.
 */
package com.velvevex.common.dialog.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_OrderAddressByTypeFragment<T extends ViewDataBinding> 
    extends TelvoniaBaseFragment<T> 
    implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the fragment's base context. It stays null until the first attach or until
     * getContext runs with a base context present, and is never replaced afterwards.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix at the moment the wrapper is built, and false before that.
     */
    public boolean disableGetContextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by both onAttach overloads, so whichever runs first does the injection and the
     * other skips it.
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
     * The null check makes this idempotent. Later calls keep the first wrapper and flag, even if
     * the base context has changed since.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(
                super.getContext(), this);
            this.disableGetContextFallback = 
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first call and then asks it for the component. The onAttach
        // overloads cast that component to MainComponent.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so this returns
        // null instead of building a wrapper around a missing context.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's factory to DefaultViewModelFactories and returns its result, so
        // ViewModels obtained through this fragment use that factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives a new inflater whose views receive the wrapper as their context.
        // The inflater from the superclass is left unchanged.
        return inflater.cloneInContext(
            new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injecting, so from this point getContext returns it.
        initializeComponentContext();
        // Injects the fragment's dependencies only once.
        if (!injected) {
            // The flag is raised before the component is read, so a repeated attach will not
            // assign marketingManager again.
            injected = true;
            // The app's one component (MainComponent) injects it, as for DeliveryFragment.
            MainComponent mainComponent = (MainComponent) generatedComponent();
            ((OrderAddressByTypeFragment) this).marketingManager = 
                mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = componentContext;
        // On first attach there is no wrapper yet and the check passes. If a wrapper exists, it
        // must unwrap to this same activity, or checkState fails with the message below.
        boolean hasWrapper = wrapper == null || 
            FragmentComponentManager.unwrapContext(wrapper) == activity;
        Preconditions.checkState(
            hasWrapper,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                + "retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The app's one component (MainComponent) injects it, as for DeliveryFragment.
            MainComponent mainComponent = (MainComponent) generatedComponent();
            ((OrderAddressByTypeFragment) this).marketingManager = 
                mainComponent.createRepositoryManager();
        }
    }
}
