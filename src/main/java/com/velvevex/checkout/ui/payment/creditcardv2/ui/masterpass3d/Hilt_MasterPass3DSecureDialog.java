/*
 * Hilt base for the MasterPass 3D Secure dialog, following the same pattern as the fragment base:
 * a lazily built component manager, a context and inflater wrapped in
 * LayoutInflaterContextWrapper, and a one-time injection step on first attach. The injection step
 * assigns nothing, but its generatedComponent call forces the manager and component to be created
 * on first attach. Both onAttach overloads run initializeContext before that step, so getContext
 * returns the wrapper from then on.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;
import com.velvevex.common.v2.base.OHBaseComposeDialog;
import components.GeneratedComponentManager;
import contextfix.FragmentContextFix;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import masterpass.MasterPass3DSecureDialog_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MasterPass3DSecureDialog extends OHBaseComposeDialog implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentContext;
    public boolean needsContextFix;
    /**
     * Double-checked locking on componentLock with a volatile field yields a single
     * FragmentComponentManager even if componentManager is called from several threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach of either overload, which keeps the component lookup from
     * repeating.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and reads needsContextFix; later calls leave both
        // as they are, even if the base context has changed.
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentContextFix.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With needsContextFix false, a detached dialog reports a null context; with it true, the
        // wrapper from the first attach is returned instead.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory so default view model lookups
        // are resolved through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // The dialog has no members to inject.
            MasterPass3DSecureDialog_GeneratedInjector injector = (MasterPass3DSecureDialog_GeneratedInjector) generatedComponent();
            // The cast throws ClassCastException during attach unless the instance is a
            // MasterPass3DSecureDialog.
            MasterPass3DSecureDialog dialog = (MasterPass3DSecureDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper around the parent inflater bound to this dialog, the same
        // wrapping the fragment base uses.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.componentContext;
        // checkState throws when an earlier wrapper unwraps to a different activity, so the dialog
        // cannot be attached to a new activity instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // The dialog has no members to inject.
            MasterPass3DSecureDialog_GeneratedInjector injector = (MasterPass3DSecureDialog_GeneratedInjector) generatedComponent();
            MasterPass3DSecureDialog dialog = (MasterPass3DSecureDialog) this;
        }
    }
}
