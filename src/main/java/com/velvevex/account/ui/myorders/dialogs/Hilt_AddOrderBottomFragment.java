/*
 * Wires dependency injection into the add-order bottom sheet, extending
 * TelvoniaBaseBottomFragment. When either onAttach overload runs, it builds one
 * LayoutInflaterContextWrapper from the parent's context and verifies that the host activity has
 * not changed. Then, only on the first attach, it asks a FragmentComponentManager created on
 * demand for its component and writes createRepositoryManager() into marketingManager on the
 * concrete AddOrderBottomFragment. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and the ViewModel factory is wrapped through DefaultViewModelFactories. Both casts in the
 * injection block are unchecked and throw ClassCastException on a mismatch.
 */
package com.velvevex.account.ui.myorders.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.databinding.ViewDataBinding;

import app.di.MainComponent;

import orderinjectors.AddOrderBottomFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AddOrderBottomFragment<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Written once, inside the synchronized block, and volatile so unlocked readers never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Flag shared by both onAttach overloads so injection runs only on the first attach, whichever
     * overload gets there first.
     */
    public boolean injected = false;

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

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Captured a single time alongside the wrapper; getContext consults it to choose
            // between null and the old wrapper once the parent context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.contextWrapper;
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameActivity = false;
        }
        // A fragment kept and attached to a new activity fails here with IllegalStateException,
        // because its wrapper still unwraps to the old activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            AddOrderBottomFragment_GeneratedInjector injector = (AddOrderBottomFragment_GeneratedInjector) generatedComponent();
            ((AddOrderBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Creates a new wrapper per call rather than reusing contextWrapper, so inflated views
        // receive a context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            AddOrderBottomFragment_GeneratedInjector injector = (AddOrderBottomFragment_GeneratedInjector) generatedComponent();
            ((AddOrderBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach the parent context is null and the flag defaults to
        // false, so null comes back. After a detach with the flag read as true, the old wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
