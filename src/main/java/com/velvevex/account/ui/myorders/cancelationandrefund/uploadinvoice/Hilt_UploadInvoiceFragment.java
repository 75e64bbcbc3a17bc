/*
 * Wires dependency injection into the invoice upload bottom dialog, extending
 * OHBaseViewBindingBottomDialog with a view-binding inflate function. Both onAttach overloads
 * share injectIfNeeded. On its first run it resolves MainComponent from a lazily created
 * FragmentComponentManager and fills three fields on the concrete UploadInvoiceFragment:
 * marketingManager, dataHolder and a new UploadInvoiceAdapter. A LayoutInflaterContextWrapper is
 * built once on attach and returned by getContext, and a fresh one is built for each
 * onGetLayoutInflater call. The ViewModel factory wraps the base one through
 * DefaultViewModelFactories.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice;

import app.di.MainComponent;
import app.keyboard.KeyboardDismisser;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.ArrayList;

public abstract class Hilt_UploadInvoiceFragment<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only while the component manager is first created, so two threads calling
     * componentManager() together still end up sharing one instance.
     */
    public final Object componentManagerLock = new Object();
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The inflate function goes straight to the base dialog, which uses it to build the VB
     * binding.
     */
    public Hilt_UploadInvoiceFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFunction) {
        super(inflateFunction);
    }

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
        // Passes on the first attach because contextWrapper is null. A later attach whose activity
        // differs from the one the stored wrapper unwraps to throws IllegalStateException.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads funnel through injectIfNeeded, so whichever runs first performs the
        // injection and the other finds injected already true.
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null. Once attached,
        // later calls return the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    /**
     * The component is cast straight to MainComponent, and this is cast to UploadInvoiceFragment.
     * Either cast throws ClassCastException if the runtime types differ.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            MainComponent component = (MainComponent) generatedComponent();
            UploadInvoiceFragment fragment = (UploadInvoiceFragment) this;
            fragment.marketingManager = component.createRepositoryManager();
            // The provider's value is cast to KeyboardDismisser before it is stored in dataHolder.
            fragment.dataHolder = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
            // The adapter is built here, not taken from the component. Its items list starts as an
            // empty ArrayList, so the adapter shows nothing until items are added.
            UploadInvoiceAdapter adapter = new UploadInvoiceAdapter();
            adapter.items = new ArrayList<>();
            fragment.uploadInvoiceAdapter = adapter;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
