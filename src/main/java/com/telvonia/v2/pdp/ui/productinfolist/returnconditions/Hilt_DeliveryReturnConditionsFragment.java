/*
 * Base class that wires DeliveryReturnConditionsFragment to a generated dependency component and
 * fills its marketingManager field when the fragment is attached. A FragmentComponentManager is
 * created lazily and supplies that component. getContext and onGetLayoutInflater return
 * LayoutInflaterContextWrapper objects, so code using the fragment's context or inflater gets a
 * context tied to this fragment. The wrapper in componentContext is built on the first attach and
 * then reused, which is why a later attach to a different activity is rejected.
 */
package com.telvonia.v2.pdp.ui.productinfolist.returnconditions;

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

import delivery.DeliveryReturnConditionsEntryPoint;

public abstract class Hilt_DeliveryReturnConditionsFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    public LayoutInflaterContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized null check in componentManager() sees a fully constructed
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection: both onAttach overloads can run during one attach, and only the first to
     * reach the check assigns fields.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Runs its body once per instance; later calls keep the first wrapper and flag even if the
        // host context has changed since.
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_DeliveryReturnConditionsFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        super(inflate);
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until initializeComponentContext runs, so before the
        // first attach, or when the base has no context and the fix is active, callers get null
        // rather than a wrapper.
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
        // Calling super first gives the base fragment its host, so super.getContext() inside
        // initializeComponentContext is not null.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component is cast to the entry point type and then to MainComponent, so it must
            // implement both or a ClassCastException is thrown.
            DeliveryReturnConditionsEntryPoint entryPoint = (DeliveryReturnConditionsEntryPoint) generatedComponent();
            DeliveryReturnConditionsFragment deliveryReturnConditionsFragment = (DeliveryReturnConditionsFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            deliveryReturnConditionsFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the base inflater around a wrapper makes views inflated through it receive a
        // context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Example: attached to activity A, detached, then attached to activity B; the kept wrapper
        // still unwraps to A, so sameContext becomes false and checkState throws
        // IllegalStateException.
        if (layoutInflaterContextWrapper != null && FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DeliveryReturnConditionsEntryPoint entryPoint = (DeliveryReturnConditionsEntryPoint) generatedComponent();
            DeliveryReturnConditionsFragment deliveryReturnConditionsFragment = (DeliveryReturnConditionsFragment) this;
            MainComponent mainComponent = (MainComponent) entryPoint;
            deliveryReturnConditionsFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }
}
