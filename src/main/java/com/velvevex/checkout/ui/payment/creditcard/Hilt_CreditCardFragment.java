/*
 * Gives CreditCardFragment the Hilt wiring of a TelvoniaBaseFragment screen. It holds one lazily
 * built FragmentComponentManager, a context and layout inflater wrapped around that manager's
 * component, and a view-model factory routed through Hilt's. On first attach it also takes the
 * marketing manager from the component. Either attach callback builds the wrapped context before
 * the manager is fetched. The casts require this instance to be a CreditCardFragment and its
 * component a MainComponent.
 */
package com.velvevex.checkout.ui.payment.creditcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

/**
 * Base for CreditCardFragment, written as Hilt_CashAtTheDoorFragment has it: a component-aware
 * context and inflater, and the marketing manager set on the first attach. The casts below require
 * this to be a CreditCardFragment.
 */
public abstract class Hilt_CreditCardFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * It is volatile so that the unlocked null check in componentManager sees a fully built
     * manager once another thread has set it.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and never reset, so the marketing manager is fetched once even when
     * both attach callbacks run.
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
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void injectIfNecessary() {
        // Built once from the first attach's context and kept afterwards; the flag is read from
        // that same context.
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super's context is null and the flag is still false, so callers get null
        // rather than a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base's default one, so viewModels() lookups can create
        // Hilt-aware view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((CreditCardFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context tied to the component rather than the bare
        // host context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The kept context must unwrap to this activity; attaching to a different activity throws
        // with the given message.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            // The base's marketingManager, as the other TelvoniaBaseFragment screens get it.
            ((CreditCardFragment) this).marketingManager = ((MainComponent) generatedComponent()).createRepositoryManager();
        }
    }
}
