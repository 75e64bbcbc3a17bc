/*
 * Hilt base class for LansaTixDialogFragment on a view-binding dialog base. It wraps the dialog's
 * context and layout inflater and supplies Hilt's default view model factory. On the first attach,
 * injectFragment fills five fields. Three come from the app component: a KeyboardDismisser,
 * marketingManager and a preferences helper. The location and pick-up point adapters are built
 * directly with new. Every onAttach path runs super.onAttach, then setupComponentContext, then
 * injectFragment. Later attaches leave all five fields as first set.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import app.di.MainComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.keyboard.KeyboardDismisser;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingDialog;

/**
 * Hilt base class for LansaTixDialogFragment on OHBaseViewBindingDialog. injectFragment casts
 * this to LansaTixDialogFragment, so any other subclass fails at attach.
 */
public abstract class Hilt_LansaTixDialogFragment<VB extends ViewBinding> extends OHBaseViewBindingDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until setupComponentContext first runs. After that it holds the same wrapper for the
     * life of this instance.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Value of FragmentGetContextFix.isFragmentGetContextFixDisabled for the context at the time
     * the wrapper was built. getContext uses it to decide whether to return null.
     */
    public boolean baseContextInjected;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only by componentManager to build the manager a single time.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Stays true after the first injectFragment. The next attach then keeps the adapters created
     * the first time instead of building new ones.
     */
    public boolean injected = false;

    public Hilt_LansaTixDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }

    public final void setupComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            baseContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set first, so a second call, for example from the other onAttach overload,
        // returns at once.
        if (!injected) {
            injected = true;
            LansaTixDialogFragment lansaTixDialogFragment = (LansaTixDialogFragment) this;
            // The component is cast straight to MainComponent here, without an entry-point
            // interface in between, so it must implement MainComponent.
            MainComponent mainComponent = (MainComponent) generatedComponent();
            lansaTixDialogFragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
            lansaTixDialogFragment.marketingManager = mainComponent.createRepositoryManager();
            lansaTixDialogFragment.prefManager = mainComponent.appComponent.createPreferencesHelper();
            // Both adapters are created here rather than taken from the component, so each dialog
            // instance gets its own pair.
            lansaTixDialogFragment.locationsAdapter = new LocationsAdapter();
            lansaTixDialogFragment.pickUpPointsAdapter = new PickUpPointsAdapter();
            // Kept out: a second copy of the view model's creation, which Hilt's factory does (the fragment has no viewModelFactory or
            // analytics field); LansaTixViewModelFactory and LansaTixAnalytics are of another version of the app:
            // lansaTixDialogFragment.viewModelFactory = new LansaTixViewModelFactory();
            // lansaTixDialogFragment.analytics = new LansaTixAnalytics();
        }
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The first caller creates the manager under the lock. Every later caller gets it back
        // without locking, because the field is volatile.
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
        // The wrapper is built from the inflater from the superclass rather than from
        // componentContext, so it works even before setupComponentContext has run.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any attach, both conditions hold and null is returned. After the wrapper exists,
        // a true flag keeps returning it even when the dialog itself has lost its context.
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
        // The check compares the activity behind an earlier wrapper with the new one and fails
        // with this message if they differ. A first attach always passes.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper setup comes before injection, so the component is looked up only after the
        // context wrapper exists.
        setupComponentContext();
        injectFragment();
    }
}
