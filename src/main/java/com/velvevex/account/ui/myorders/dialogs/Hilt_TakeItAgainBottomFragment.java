/*
 * Wires dependency injection into the take-it-again bottom sheet, extending
 * TelvoniaBaseBottomFragment. Attaching through either onAttach overload builds one
 * LayoutInflaterContextWrapper and compares the host activity against any earlier attach. Only the
 * first attach resolves the component from a FragmentComponentManager made lazily under a lock,
 * and stores createRepositoryManager() in marketingManager on the concrete
 * TakeItAgainBottomFragment. getContext returns the cached wrapper, onGetLayoutInflater clones the
 * inflater into a fresh one, and the base ViewModel factory is passed through
 * DefaultViewModelFactories. The casts of this and of the component are unchecked.
 */
package com.velvevex.account.ui.myorders.dialogs;

import orderinjectors.TakeItAgainBottomFragment_GeneratedInjector;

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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_TakeItAgainBottomFragment<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking once the manager exists. The second one, inside the
        // lock, stops a racing thread from creating another manager.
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
            // The base is super.getContext(), because the overridden getContext calls this method
            // and would otherwise return the wrapper being built.
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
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
        // Passes on the first attach since no wrapper exists yet. Attaching again to another
        // activity throws IllegalStateException from checkState.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            // Flipped before injection so the duplicate block in the other overload, and any later
            // attach, is skipped.
            this.injected = true;
            TakeItAgainBottomFragment_GeneratedInjector injector = (TakeItAgainBottomFragment_GeneratedInjector) generatedComponent();
            ((TakeItAgainBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own new wrapper, separate from contextWrapper, linking inflated
        // views to this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            TakeItAgainBottomFragment_GeneratedInjector injector = (TakeItAgainBottomFragment_GeneratedInjector) generatedComponent();
            ((TakeItAgainBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the parent has no context and the flag is false. Otherwise
        // the wrapper is created if needed and returned.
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
