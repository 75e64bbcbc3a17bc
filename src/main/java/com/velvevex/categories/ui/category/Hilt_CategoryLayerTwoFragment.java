/*
 * Wires CategoryLayerTwoFragment into Hilt: a FragmentComponentManager built on demand, a
 * LayoutInflaterContextWrapper that getContext and inflation hand out, and one injection pass per
 * instance on attach. injectFragment reads the fragment's component as MainComponent to set
 * marketingManager. It depends on ensureContextWrapper having run, which both onAttach overloads
 * do first.
 */
package com.velvevex.categories.ui.category;

import app.di.MainComponent;

import layertwo.CategoryLayerTwoFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;
import com.velvevex.repository.shared.SharedValues;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_CategoryLayerTwoFragment<T extends ViewDataBinding> extends com.velvevex.common.base.TelvoniaBaseFragment<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Shared by getContext and the onAttach check, which unwraps it to compare against the
     * activity.
     */
    public LayoutInflaterContextWrapper contextWrapper;

    /**
     * Defaults to false, so getContext returns null for a detached fragment unless the host
     * context turned the fix off.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;


    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read lets every call after the first skip synchronization; the re-check
        // under the lock keeps the manager a single instance.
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
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component comes from the manager, which is created here if no earlier call built it.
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
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag flips before the component is read, so re-entry through the other onAttach
            // overload does nothing.
            injected = true;
            CategoryLayerTwoFragment_GeneratedInjector injector =
                    (CategoryLayerTwoFragment_GeneratedInjector) generatedComponent();
            // The cast fails with ClassCastException if this instance is not a
            // CategoryLayerTwoFragment.
            TelvoniaBaseFragment fragment = (CategoryLayerTwoFragment) this;
            MainComponent mainComponent = (MainComponent) injector;
            // Of the fields declared on TelvoniaBaseFragment, only marketingManager is assigned
            // here.
            fragment.marketingManager = mainComponent.createRepositoryManager();
            SharedValues sharedValues = mainComponent.appComponent.sharedValuesProvider.get();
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
        // cloneInContext keeps the inflater's settings but swaps in a wrapper built around the
        // inflater itself.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Per instance, and it stays true once set, so a fragment is injected at most once in its
     * life.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
