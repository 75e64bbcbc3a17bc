/*
 * Wires up the installment options fragment. The first attach wraps the host context in
 * componentContext, which getContext returns afterwards. The component supplied by a lazily built
 * FragmentComponentManager is cast to InstallmentOptionsEntryPoint and MainComponent, and its
 * createRepositoryManager result is stored in marketingManager on the concrete
 * InstallmentOptionsFragment. Both attach overloads carry the same injection block, and the
 * injected flag keeps it to a single run per instance. Layout inflation and default view model
 * creation also go through the fragment's own helpers.
 */
package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

import installmententry.InstallmentOptionsEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_InstallmentOptionsFragment<VB extends ViewBinding>
        extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Lazily made wrapper of the host context, shared by getContext and the re-attach check in
     * onAttach(Activity).
     */
    public LayoutInflaterContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used solely for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Assigned at the same moment as componentContext, so a true value implies the wrapper already
     * exists and getContext can return it without a base context.
     */
    public boolean contextReady;

    /**
     * Marks injection as done before it runs, so an exception thrown by a cast is not retried on a
     * later attach.
     */
    public boolean injected = false;

    public Hilt_InstallmentOptionsFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        // Passes the binding inflater function straight to the base class.
        super(inflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check avoids the lock once set. The second check inside stops two threads that
        // both saw null from each creating an FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context and the flag is false, which is the state
        // before the first attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base class attach must run first, so that super.getContext() is non-null when the
        // wrapper is created.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // ClassCastException results if the component lacks InstallmentOptionsEntryPoint or
            // MainComponent, or if this is not an InstallmentOptionsFragment.
            InstallmentOptionsEntryPoint installmentOptionsEntryPoint =
                    (InstallmentOptionsEntryPoint) generatedComponent();
            InstallmentOptionsFragment installmentOptionsFragment =
                    (InstallmentOptionsFragment) this;
            installmentOptionsFragment.marketingManager =
                    ((MainComponent) installmentOptionsEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the default factory from the base class factory with DefaultViewModelFactories,
        // so view models obtained without an explicit factory use the fragment's component setup.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a new LayoutInflaterContextWrapper, so inflated views see that wrapper as their
        // context.
        return layoutInflater.cloneInContext(
                new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext fills the field, so the check compares only against a
        // wrapper from a previous attach.
        LayoutInflaterContextWrapper wrapper = componentContext;
        // First attach has no wrapper and passes. Later attaches pass only if FragmentComponentManager.unwrapContext of the wrapper
        // is this same activity.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // Runs the same injection as onAttach(Context); whichever overload runs first performs it
        // and the other one skips.
        if (!injected) {
            injected = true;
            InstallmentOptionsEntryPoint installmentOptionsEntryPoint =
                    (InstallmentOptionsEntryPoint) generatedComponent();
            InstallmentOptionsFragment installmentOptionsFragment =
                    (InstallmentOptionsFragment) this;
            installmentOptionsFragment.marketingManager =
                    ((MainComponent) installmentOptionsEntryPoint).createRepositoryManager();
        }
    }
}
