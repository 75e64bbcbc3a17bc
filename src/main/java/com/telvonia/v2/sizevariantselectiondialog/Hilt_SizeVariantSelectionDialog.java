/*
 * Injects the size-variant bottom dialog when it is attached. inject fetches the component from a
 * FragmentComponentManager made on first use and treats it as MainComponent. It fills two fields
 * reached through the OHBaseBottomFragment type: marketingManager from createRepositoryManager,
 * and dataHolder from the keyboardDismisserProvider of its appComponent. Both onAttach overloads
 * call super, then initContext, then inject, so the context wrapper exists before any injection;
 * getContext returns that wrapper, and onGetLayoutInflater inflates through a fresh one.
 */
package com.telvonia.v2.sizevariantselectiondialog;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomFragment;
import com.velvevex.common.base.OHBaseViewBindingBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import app.keyboard.KeyboardDismisser;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import sizevariant.SizeVariantSelectionDialog_GeneratedInjector;

/**
 * Extends the bottom-dialog binding base rather than the fragment one, but attaches, wraps the
 * context and injects in the same way; inject casts this to SizeVariantSelectionDialog.
 */
public abstract class Hilt_SizeVariantSelectionDialog<VB extends ViewBinding> extends OHBaseViewBindingBottomDialog<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFallback;
    /**
     * Once true, inject returns immediately, so dataHolder and marketingManager keep their first
     * values across attaches.
     */
    public boolean injected = false;

    public Hilt_SizeVariantSelectionDialog(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflateFn) {
        super(inflateFn);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazy double-checked creation; callers on any thread get the same manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        SizeVariantSelectionDialog_GeneratedInjector injector = (SizeVariantSelectionDialog_GeneratedInjector) generatedComponent();
        // The local is typed as OHBaseBottomFragment, so the two assigned fields are reached
        // through that base type, but the cast still requires this to be a
        // SizeVariantSelectionDialog.
        OHBaseBottomFragment<?> dialog = (SizeVariantSelectionDialog) this;
        MainComponent component = (MainComponent) injector;
        dialog.marketingManager = component.createRepositoryManager();
        // Each inject calls the provider once, and a provided value of any type other than
        // KeyboardDismisser throws here.
        dialog.dataHolder = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached, unless the fallback flag read in initContext is set.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the framework inflater's settings and swaps in a wrapper tied to
        // this dialog.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach fails this check unless the existing wrapper unwraps to the same Activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
