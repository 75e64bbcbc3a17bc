/*
 * Gives the gift-message dialog its injected fields and its wrapped context. Attaching through
 * either onAttach overload builds the LayoutInflaterContextWrapper once and then runs
 * injectFragment, which reads the MainComponent from a lazily created FragmentComponentManager and
 * sets GiftMessageDialogFragment's appConfig and marketingManager. componentLock and the volatile
 * componentManager field keep that manager to one instance, and onAttach(Context) stays open to
 * override.
 */
package com.velvevex.cart.ui.gift;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.keyboard.KeyboardDismisser;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_GiftMessageDialogFragment<T extends ViewDataBinding> extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public boolean injected;
    public final Object componentLock;
    /**
     * Null until componentManager first runs; it is read without the lock, which is why it is
     * volatile.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_GiftMessageDialogFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: two threads call at once and both see null; one enters the lock and creates the
        // manager, and the other then finds it set and reuses it.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                FragmentComponentManager fragmentComponentManager;
                if (this.componentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                    this.componentManager = fragmentComponentManager;
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // Uses super.getContext rather than the overridden getContext, so the wrapper wraps the
        // host's raw context instead of itself.
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, callers get null.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the parent inflater unchanged and returns a new one bound to the
        // wrapper.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Object object = this.contextWrapper;
        // Prevents reuse of a retained dialog: because the wrapper is never rebuilt, getContext
        // would not see a new activity.
        Preconditions.checkState(object == null || FragmentComponentManager.unwrapContext((Context)object) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    // Injects the dialog's dependencies once, from the generated component.
    public final void injectFragment() {
        if (!this.injected) {
            // Marked before the fields are set, so a second onAttach returns at the flag check.
            this.injected = true;
            GiftMessageDialogFragment giftMessageDialogFragment = (GiftMessageDialogFragment)this;
            MainComponent mainComponent = (MainComponent)this.generatedComponent();
            giftMessageDialogFragment.appConfig = (KeyboardDismisser)mainComponent.appComponent.keyboardDismisserProvider.get();
            giftMessageDialogFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }
}
