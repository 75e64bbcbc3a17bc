/*
 * Provides dependency wiring for the credit-card point query bottom sheet, which is a
 * TelvoniaBaseBottomFragment. A lazily created FragmentComponentManager owns the generated
 * component. Each onAttach overload first wraps the host context, then injects once through the
 * component viewed as CreditCardPointQueryEntryPoint. Context, inflater and ViewModel lookups are
 * then routed through that component.
 */
package com.velvevex.checkout.ui.payment.creditcard;

import checkout.CreditCardPointQueryEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_CreditCardPointQueryBottomFragment<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach from the base context and kept for later lookups. A re-attach to
     * another activity is rejected instead of being replaced.
     */
    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run, even though both attach overloads contain the same block.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        // The volatile read lets calls after the first skip the lock entirely.
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // The flag is computed only here, together with the wrapper, so it stays false until
            // the first attach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            // Returning null here matches a detached fragment; returning the wrapper instead would
            // hand out a context that outlived its host.
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            // The component must implement both CreditCardPointQueryEntryPoint and MainComponent.
            // Otherwise, one of the two casts throws ClassCastException on the first attach.
            CreditCardPointQueryEntryPoint entryPoint = (CreditCardPointQueryEntryPoint) generatedComponent();
            ((CreditCardPointQueryBottomFragment) this).marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater's settings but swaps in a context that knows this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses checkState, so a second attach from a different activity fails as an illegal state.
        // A first attach, where componentContext is still null, always passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the host check, so a mismatched host never reaches the injection step.
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            CreditCardPointQueryEntryPoint entryPoint = (CreditCardPointQueryEntryPoint) generatedComponent();
            ((CreditCardPointQueryBottomFragment) this).marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }
}
