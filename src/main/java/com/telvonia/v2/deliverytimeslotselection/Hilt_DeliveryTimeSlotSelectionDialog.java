/*
 * Hilt base class for DeliveryTimeSlotSelectionDialog, a Compose bottom dialog. It wraps the
 * dialog's context and inflater, supplies Hilt's default view model factory, and fills
 * marketingManager and a KeyboardDismisser from the app component. Both onAttach overloads call
 * setupComponentContext and then injectFragment. The injected flag and the null check on the
 * wrapper make each step take effect once. generatedComponent goes through a manager created
 * lazily under componentManagerLock.
 */
package com.telvonia.v2.deliverytimeslotselection;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import deliveryslot.DeliveryTimeSlotSelectionEntryPoint;
import app.di.MainComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.keyboard.KeyboardDismisser;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomDialog;
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

/**
 * No constructor is declared, so subclasses go through the no-argument constructor of
 * OHBaseComposeBottomDialog.
 */
public abstract class Hilt_DeliveryTimeSlotSelectionDialog extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean baseContextInjected;
    /**
     * The field is volatile so that the unlocked null check in componentManager can safely publish
     * the manager built inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void setupComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // The flag is read only here, so it reflects the fragment's context at the moment the
            // wrapper was first built.
            baseContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The cast checks that this is a DeliveryTimeSlotSelectionDialog. The variable's
            // OHBaseBottomDialog type means both fields assigned below are reached through that
            // type.
            OHBaseBottomDialog dialog = (DeliveryTimeSlotSelectionDialog) this;
            // The component must implement both DeliveryTimeSlotSelectionEntryPoint and
            // MainComponent, or this line throws ClassCastException.
            MainComponent component = (MainComponent) ((DeliveryTimeSlotSelectionEntryPoint) generatedComponent());
            dialog.marketingManager = component.createRepositoryManager();
            dialog.dataHolder = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Only the first caller, or threads racing with it, enter the lock. The inner check lets a
        // single one of them create the manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the factory from the superclass, which stays the fallback for plain
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // The wrapper is returned only after the fragment has a context, or once the flag allows
        // it after the wrapper was built.
        if (super.getContext() == null && !baseContextInjected) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = componentContext;
        // The wrapper may already exist from an earlier attach. In that case the new activity must
        // be the one behind it, or the check fails.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        // Order matters: injectFragment calls generatedComponent, so the wrapper is set up first.
        injectFragment();
    }
}
