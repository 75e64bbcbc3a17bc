/*
 * Gives BrandFragment its Hilt wiring: a lazily built FragmentComponentManager, a context wrapper
 * used by getContext and by inflation, and a one-time injection. That injection fills
 * marketingManager from the fragment's component and deepLinkNavigator from its app component. The
 * wrapper must be in place before injectFragment runs, which both onAttach overloads ensure by
 * calling ensureContextWrapper first.
 */
package com.velvevex.categories.ui.brand;

import app.di.AppComponent;
import app.di.MainComponent;

import content.BrandFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_BrandFragment<T extends ViewDataBinding> extends com.velvevex.common.base.TelvoniaBaseFragment<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until ensureContextWrapper runs. Once set it is never replaced, so later attaches reuse
     * the same wrapper.
     */
    public LayoutInflaterContextWrapper contextWrapper;

    /**
     * Read from the host context at the moment the wrapper is built, and fixed from then on.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;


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



    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), the raw host context. Calling the overridden getContext
            // here would re-enter ensureContextWrapper before the field is set.
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that the host context exists when the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The component must implement both BrandFragment_GeneratedInjector and MainComponent,
            // or these casts throw ClassCastException.
            BrandFragment_GeneratedInjector injector = (BrandFragment_GeneratedInjector) generatedComponent();
            BrandFragment fragment = (BrandFragment) this;
            MainComponent mainComponent = (MainComponent) injector;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            // deepLinkNavigator comes from the app-level component, not the fragment component.
            fragment.deepLinkNavigator = AppComponent.createCommonUtils(mainComponent.appComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on every call rather than reusing
        // contextWrapper, and the clone inflates with it.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed on as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
