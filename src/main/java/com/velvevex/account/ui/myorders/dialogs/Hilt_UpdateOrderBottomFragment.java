/*
 * Wires dependency injection into the update-order bottom sheet, extending
 * TelvoniaBaseBottomFragment. On attach it makes one LayoutInflaterContextWrapper from the
 * parent's context and rejects re-attachment to a different activity. On the first attach only, it
 * takes the component from a FragmentComponentManager built lazily under componentManagerLock and
 * sets marketingManager on the concrete UpdateOrderBottomFragment from createRepositoryManager().
 * getContext and onGetLayoutInflater return wrapped contexts. The ViewModel factory is the base
 * factory wrapped by DefaultViewModelFactories. Both casts in the injection block are unchecked,
 * so a mismatched subclass or component throws ClassCastException.
 */
package com.velvevex.account.ui.myorders.dialogs;

import orderinjectors.UpdateOrderBottomFragment_GeneratedInjector;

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

public abstract class Hilt_UpdateOrderBottomFragment<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * volatile pairs with the double-checked locking in componentManager(), so a value set inside
     * the lock is seen whole by reads outside it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Checked by both onAttach overloads, so marketingManager is assigned once however many times
     * the fragment attaches.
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
            // Read once and kept; later getContext calls rely on it after the parent context has
            // gone null.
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
        // An earlier wrapper that unwraps to a different activity than the one now attaching makes
        // checkState throw IllegalStateException. On the first attach the wrapper is null, so the
        // check passes.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            UpdateOrderBottomFragment_GeneratedInjector injector = (UpdateOrderBottomFragment_GeneratedInjector) generatedComponent();
            ((UpdateOrderBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps the inflater in a new context tied to this fragment instead of sharing
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            UpdateOrderBottomFragment_GeneratedInjector injector = (UpdateOrderBottomFragment_GeneratedInjector) generatedComponent();
            ((UpdateOrderBottomFragment) this).marketingManager = ((MainComponent) injector).createRepositoryManager();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, the parent context is null and the flag is false, so null is
        // returned. With the flag read as true, the old wrapper keeps being returned after
        // detachment.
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
