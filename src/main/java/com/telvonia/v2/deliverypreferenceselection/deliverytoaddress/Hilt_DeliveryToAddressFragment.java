/*
 * Hilt base class for DeliveryToAddressFragment. It wraps the fragment's context and inflater,
 * supplies Hilt's default view model factory, and fills marketingManager and locationHelper from
 * the app component. The two onAttach overloads share one order: super.onAttach, then
 * setupComponentContext, then injectFragment. The injected flag keeps injection to one pass. The
 * component is reached through componentManager, which is created lazily under a lock and then
 * reused.
 */
package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress;

import addressdelivery.DeliveryToAddressEntryPoint;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.di.MainComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.navigation.dialog.LocationHolder;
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
 * injectFragment casts this to DeliveryToAddressFragment, so a subclass of any other type fails on
 * its first attach.
 */
public abstract class Hilt_DeliveryToAddressFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    public boolean baseContextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment. It is set before the fields are written, so repeated attaches never
     * replace the injected objects.
     */
    public boolean injected = false;

    public Hilt_DeliveryToAddressFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }

    /**
     * Builds the wrapper only when none exists. Both the wrapper and baseContextInjected stay
     * fixed after the first successful call.
     */
    public final void setupComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            baseContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fills two fields from one component lookup. The cast needs the component to implement both
     * DeliveryToAddressEntryPoint and MainComponent.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            DeliveryToAddressFragment deliveryToAddressFragment = (DeliveryToAddressFragment) this;
            MainComponent component = (MainComponent) ((DeliveryToAddressEntryPoint) generatedComponent());
            deliveryToAddressFragment.marketingManager = component.createRepositoryManager();
            // Provider 29 gives the LocationHolder.
            deliveryToAddressFragment.locationHelper = (LocationHolder) component.appComponent.provider29.get();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final FragmentComponentManager componentManager() {
        // This is double-checked creation on a volatile field. The lock is taken only while the
        // manager is still null.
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
        // Clones the inflater from the superclass into a LayoutInflaterContextWrapper built from
        // that inflater and this fragment, so views inflated through it get the wrapped context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the factory from the superclass to Hilt's DefaultViewModelFactories as the
        // fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the fragment has no context of its own and the flag is false.
        // Otherwise the wrapper is built if needed and returned.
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
        // A fragment that is attached again to a different activity fails here, and the wrapper
        // built for the earlier host is never reused.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No host check runs here. The wrapper and injection still happen at most once, guarded by
        // their null and flag checks.
        setupComponentContext();
        injectFragment();
    }
}
