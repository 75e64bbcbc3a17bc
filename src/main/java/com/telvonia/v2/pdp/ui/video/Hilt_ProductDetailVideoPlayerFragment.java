/*
 * Gives ProductDetailVideoPlayerFragment its generated dependency component and sets its
 * marketingManager on attach. The component comes from a FragmentComponentManager that
 * componentManager() creates on first use behind a lock. A LayoutInflaterContextWrapper built on
 * first attach backs getContext, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper. Both onAttach overloads share one injected flag so the field is assigned once, and the
 * Activity overload refuses a reattach to a different activity.
 */
package com.telvonia.v2.pdp.ui.video;

import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import lambdas.ProductDetailVideoPlayerEntryPoint;

public abstract class Hilt_ProductDetailVideoPlayerFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile because componentManager() reads it outside the lock; the lock object alone does
     * not cover that first read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so whichever runs first performs injection and the other
     * skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock so a thread that waited on the lock does not replace a
                // manager another thread just stored.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // The flag is read from the host context when the wrapper is made, so it reflects the
            // first host only.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ProductDetailVideoPlayerFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and the fix is not disabled; otherwise
        // the cached wrapper is returned, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Must precede initializeComponentContext, which needs super.getContext() to be set by the
        // base attach.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProductDetailVideoPlayerEntryPoint entryPoint = (ProductDetailVideoPlayerEntryPoint) generatedComponent();
            ProductDetailVideoPlayerFragment productDetailVideoPlayerFragment = (ProductDetailVideoPlayerFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            // Example: if generatedComponent() returns an object that is not a
            // ProductDetailVideoPlayerEntryPoint, the first cast throws and marketingManager stays
            // unset, while injected is already true.
            productDetailVideoPlayerFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapping this fragment rather
        // than the bare host context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // The comparison is by identity, so an equal but distinct activity instance still counts
        // as different.
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On the first attach this creates the wrapper; on later attaches to the same activity it
        // does nothing.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProductDetailVideoPlayerEntryPoint entryPoint = (ProductDetailVideoPlayerEntryPoint) generatedComponent();
            ProductDetailVideoPlayerFragment productDetailVideoPlayerFragment = (ProductDetailVideoPlayerFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            productDetailVideoPlayerFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }
}
