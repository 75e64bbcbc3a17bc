/*
 * Base class for a view-binding checkout fragment that joins it to the Hilt component graph. It
 * lazily builds one FragmentComponentManager per instance and wraps the host context and the
 * layout inflater together with this fragment. It also sends default ViewModel creation through
 * Hilt's fragment factory. The first onAttach builds componentContext and reads the get-context
 * flag, and the two onAttach overloads share the injected flag. Because getContext hands out the
 * wrapper rather than the raw host context, componentContext is created on first need.
 */
package com.velvevex.checkout.ui;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;


import com.velvevex.common.base.OHBaseViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CheckoutFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initComponentContext from the raw host context and then kept for the life of
     * the instance; getContext returns it instead of super.getContext().
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Volatile so that a thread outside componentManagerLock never sees a half-built manager after
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the first initComponentContext call, since it is read from the library
     * flag only when componentContext is built.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    /**
     * Hands the binding inflater straight to the base class; no injection state is touched at
     * construction.
     */
    public Hilt_CheckoutFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateFunction) {
        super(inflateFunction);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: two threads call this at once; one takes the lock and builds the manager, the
        // other then finds it non-null inside the lock and returns the same instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initComponentContext() {
        // The null check makes repeat calls do nothing, so the first wrapper and flag are kept
        // even if a later attach supplies another context.
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // injection.ComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached (super.getContext() is null) this returns null unless the library flag
        // disabled the fix, in which case the wrapper cached by an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt-annotated view models are built from the component, while
        // others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Either overload may get here first; setting the shared flag keeps a later call from
        // running this block again.
        if (!this.injected) {
            this.injected = true;
            // Left out: CheckoutFragment declares no fragmentDependency to inject (no class in the tree
            // names CheckoutFragmentEntryPoint or MainComponent.fragmentDependency).
            // CheckoutFragmentEntryPoint entryPoint = (CheckoutFragmentEntryPoint) generatedComponent();
            // ((CheckoutFragment) this).fragmentDependency = ((MainComponent) entryPoint).fragmentDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater so that views inflated for this fragment see a context wrapper
        // that also carries the fragment.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Must run before initComponentContext, which leaves componentContext non-null. A repeat
        // attach passes only when the cached wrapper unwraps to this same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Left out: CheckoutFragment declares no fragmentDependency to inject (no class in the tree
            // names CheckoutFragmentEntryPoint or MainComponent.fragmentDependency).
            // CheckoutFragmentEntryPoint entryPoint = (CheckoutFragmentEntryPoint) generatedComponent();
            // ((CheckoutFragment) this).fragmentDependency = ((MainComponent) entryPoint).fragmentDependency();
        }
    }
}
