/*
 * Supplies dependency wiring for the phone-verification bottom dialog, whose view-binding inflate
 * function is passed straight to the base class. At attach it wraps the host context once in a
 * LayoutInflaterContextWrapper, then injectDependencies sets marketingManager, dataHolder and
 * otpReceiver from the component of a FragmentComponentManager that is built on first use.
 * getContext and the layout inflater return wrappers, and view models come from a
 * DefaultViewModelFactories factory. The cast to PhoneVerificationWithInputBottomDialogFragment
 * restricts attaching to that subclass.
 */
package com.velvevex.common.dialog.verification;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import inflate.InflateFunction;

import app.keyboard.KeyboardDismisser;

import o2.a_2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.sms.SmsConsentObserver;

import app.checkout.rewards.CardAddCallback;
public abstract class Hilt_PhoneVerificationWithInputBottomDialogFragment<VB extends a_2>
        extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation in componentManager().
     */
    public final Object componentLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean needsContextFallback;
    /**
     * Cleared only at construction, so injection happens at most once per instance.
     */
    public boolean injected = false;

    /**
     * The inflate function is handed to the base class unchanged; this class does not use it
     * itself.
     */
    public Hilt_PhoneVerificationWithInputBottomDialogFragment(InflateFunction inflate) {
        super(inflate);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Captures whatever super.getContext() returns on the first call; later calls leave
            // the wrapper and the flag alone.
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the base context is null and the flag is false, as in any call
        // made before the first attach.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every call wraps a new LayoutInflaterContextWrapper built from the inflater, not the
        // cached contextWrapper.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    // Field injection runs only once per instance
    public final void injectDependencies() {
        if (!injected) {
            // Flipped before resolution, so an exception below leaves the fields unset with no
            // retry on a later attach.
            injected = true;
            // The component must satisfy both casts, to CardAddCallback and then to MainComponent,
            // or a ClassCastException is thrown.
            CardAddCallback component = (CardAddCallback) generatedComponent();
            PhoneVerificationWithInputBottomDialogFragment fragment = (PhoneVerificationWithInputBottomDialogFragment) this;
            MainComponent mainComponent = (MainComponent) component;
            fragment.marketingManager = mainComponent.createRepositoryManager();
            // dataHolder comes from the app-level storeInitRepository provider and otpReceiver
            // from the main component's thirdProvider, each cast to its field type.
            fragment.dataHolder =
                    (KeyboardDismisser) mainComponent.appComponent.storeInitRepository.get();
            fragment.otpReceiver = (SmsConsentObserver) mainComponent.thirdProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException only when an existing wrapper unwraps to an activity
        // other than the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory takes the base class's default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
