/*
 * Provides dependency wiring for the secure payment dialog, which extends
 * TelvoniaBaseDialogFragment. Unlike its sibling screens, injection is in its own inject method,
 * which both onAttach overloads call after initContextWrapper. It fills two base-class fields from
 * the generated component: appConfig from the app component's keyboard dismisser provider, and
 * marketingManager. The component manager is created lazily and shared by every lookup.
 */
package com.velvevex.checkout.ui.payment.creditcard;

import app.keyboard.KeyboardDismisser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_SecurePaymentDialog<T extends ViewDataBinding> extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both attach paths through inject, so the two fields are set together exactly once.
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

    /**
     * Sets both fields only when the flag is still false. A second call, such as from the other
     * onAttach overload, does nothing.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast to SecurePaymentDialog checks the runtime type. The reference is then held
            // as the base type, which declares both fields being set.
            TelvoniaBaseDialogFragment fragment = (SecurePaymentDialog) this;
            MainComponent component = (MainComponent) generatedComponent();
            // Goes through the component's appComponent to its provider. The value is cast to
            // KeyboardDismisser and stored in the field named appConfig.
            fragment.appConfig = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
            fragment.marketingManager = component.createRepositoryManager();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Idempotent: only the first call creates the wrapper and reads the get-context flag. Later
     * calls keep both.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null base context always gives
        // null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // inject runs after initContextWrapper, so the wrapper exists before the component is
        // first used on this path.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach is accepted only when the existing wrapper unwraps to the same activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
