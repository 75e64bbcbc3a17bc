/*
 * Hilt base class for DeliveryFromMarketFragment. It routes the fragment's context, layout
 * inflater and default view model factory through Hilt, and sets the fragment's marketingManager
 * from the app component. Either onAttach overload first runs super.onAttach, then
 * setupComponentContext builds the wrapped context once, then the injected flag lets injection run
 * a single time. getContext hands out the same wrapper, and generatedComponent reaches the
 * component through a lazily built manager shared by every caller.
 */
package com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.di.MainComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import jalnofen.DeliveryViewModelEntryPoint;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

/**
 * Only DeliveryFromMarketFragment may extend this class, because onAttach casts this to that type
 * and any other subclass throws ClassCastException when it attaches.
 */
public abstract class Hilt_DeliveryFromMarketFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first setupComponentContext call and not cleared anywhere here, so every later
     * getContext returns this same wrapper.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Computed once, when the wrapper is built. While it is false, getContext returns null
     * whenever the fragment itself has no context.
     */
    public boolean baseContextInjected;
    /**
     * The field is volatile, so a thread that sees it non-null through the unlocked check in
     * componentManager also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so whichever onAttach overload runs first injects and any
     * later call skips.
     */
    public boolean injected = false;

    public Hilt_DeliveryFromMarketFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }

    public final void setupComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            baseContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // generated.GeneratedComponentManager
    public final FragmentComponentManager componentManager() {
        // The outer check avoids taking the lock once the manager exists. The inner check stops
        // two racing threads from each building one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so null
        // is returned rather than a wrapper built around a null context.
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
        // The check fails with this message if a wrapper already exists and unwraps to a different
        // activity. On the first attach the wrapper is null, so it passes.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        if (!injected) {
            injected = true;
            DeliveryFromMarketFragment deliveryFromMarketFragment = (DeliveryFromMarketFragment) this;
            // Casting the component to DeliveryViewModelEntryPoint and then to MainComponent needs
            // it to be both types. Otherwise a ClassCastException is thrown.
            MainComponent mainComponent = (MainComponent) ((DeliveryViewModelEntryPoint) generatedComponent());
            deliveryFromMarketFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare the host with an earlier one
        // before setting up the context.
        super.onAttach(context);
        setupComponentContext();
        if (!injected) {
            injected = true;
            DeliveryFromMarketFragment deliveryFromMarketFragment = (DeliveryFromMarketFragment) this;
            MainComponent mainComponent = (MainComponent) ((DeliveryViewModelEntryPoint) generatedComponent());
            deliveryFromMarketFragment.marketingManager = mainComponent.createRepositoryManager();
        }
    }
}
