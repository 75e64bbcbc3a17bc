/*
 * Injection base for a data-binding cargo bottom sheet built on TelvoniaBaseBottomFragment. It
 * creates one FragmentComponentManager per instance on demand and swaps the host context and
 * layout inflater for wrappers that carry the fragment. It also routes ViewModel creation through
 * Hilt. On the first attach, the component is viewed as CargoBottomFragmentEntryPoint and as
 * MainComponent, and the repository manager it yields is stored in CargoBottomFragment's
 * marketingManager. The injected flag keeps that step to one run.
 */
package com.velvevex.checkout.ui.delivery.cargo;

import app.viewstate.CargoBottomFragmentEntryPoint;

import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_CargoBottomFragment<T extends ViewDataBinding> extends TelvoniaBaseBottomFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Null until componentManager() is first called; volatile so the double-checked creation below
     * publishes it fully.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads, so the entry-point lookup happens only once per instance.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: a first call finds null, locks, finds null again and builds; every later call
        // returns at the outer check without locking.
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
        // Only the first call builds the wrapper and reads the flag; later calls keep both as they
        // are.
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fix is disabled and the fragment is detached, the stale wrapper from the last
        // attach is returned instead of null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the base class stays the fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The same component object is cast twice, first to the entry point and then to
            // MainComponent, so it must implement both interfaces or attach fails with
            // ClassCastException.
            CargoBottomFragmentEntryPoint entryPoint = (CargoBottomFragmentEntryPoint) generatedComponent();
            ((CargoBottomFragment) this).marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the base inflater untouched; only this fragment's inflation sees the
        // wrapped context.
        return layoutInflaterCloneInContext.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
        // Checked before the wrapper is created, because a null componentContext means a first
        // attach, which always passes.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            CargoBottomFragmentEntryPoint entryPoint = (CargoBottomFragmentEntryPoint) generatedComponent();
            ((CargoBottomFragment) this).marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }
}
