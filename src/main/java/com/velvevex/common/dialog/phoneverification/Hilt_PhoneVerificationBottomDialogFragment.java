/*
 * Prepares a PhoneVerificationBottomDialogFragment for use. On attach it builds a
 * LayoutInflaterContextWrapper over the host context. inject() then sets marketingManager from the
 * MainComponent of a lazily built FragmentComponentManager and creates an OTPReceiver bound to
 * this dialog. Both onAttach overloads run the same steps and share the injected flag, so
 * injection happens once per instance. getContext and onGetLayoutInflater hand out wrapped
 * contexts.
 */
package com.velvevex.common.dialog.phoneverification;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;


import dagger.hilt.android.flags.FragmentGetContextFix;



import androidx.databinding.ViewDataBinding;

public abstract class Hilt_PhoneVerificationBottomDialogFragment<T extends ViewDataBinding> extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and kept afterwards. getContext() returns it, and the Activity
     * overload checks later hosts against it.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Remains false until initContextWrapper() first runs, so getContext() on a never-attached
     * dialog returns null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check never sees a half-built FragmentComponentManager; the inner check allows only
     * one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never cleared, so the OTPReceiver and marketingManager from the first attach stay for the
     * instance's lifetime.
     */
    public boolean injected = false;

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

    /**
     * Only the first call with no wrapper does anything. The fix flag is taken from that same
     * super context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =  new LayoutInflaterContextWrapper(super.getContext(), this);;
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null when detached with the fix enabled. Otherwise the wrapper, created on demand from a
        // possibly null super context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to DefaultViewModelFactories with the superclass's default factory, and
        // returns what it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Unlike the other hooks this one is not final. An override that does not call through here
     * skips the wrapper setup and injection done below.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the given inflater afresh, and the clone inflates views against that
        // wrapper.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
       // No wrapper means first attach and passes. Otherwise the wrapper must unwrap to this exact
       // activity, or checkState fails.
       Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    public final void inject() {
        // The flag is set first, so a throw from the cast or from the OTPReceiver constructor
        // still blocks a retry on the next attach.
        if (!injected) {
            injected = true;
            // The base's marketing manager, and the SMS consent reader built bound to this dialog
            // (OTPReceiver, SmsConsentObserver's role).
            MainComponent component = (MainComponent) generatedComponent();
            ((PhoneVerificationBottomDialogFragment) this).marketingManager = component.createRepositoryManager();
            ((PhoneVerificationBottomDialogFragment) this).otpReceiver = new com.velvevex.common.receiver.OTPReceiver((PhoneVerificationBottomDialogFragment) this);
        }
    }
}
