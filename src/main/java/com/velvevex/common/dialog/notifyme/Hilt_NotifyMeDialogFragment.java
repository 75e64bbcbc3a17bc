/*
 * Prepares a NotifyMeDialogFragment for use. On attach it wraps the host context in a
 * LayoutInflaterContextWrapper. inject() then fetches the component from a lazily built
 * FragmentComponentManager, views it through NotifyMeDialogFragment_GeneratedInjector and
 * MainComponent, and sets appConfig and marketingManager on the dialog. Both onAttach overloads
 * run wrapper setup first and injection second. The injected flag makes the second run a no-op,
 * and getContext and onGetLayoutInflater return wrapped contexts.
 */
package com.velvevex.common.dialog.notifyme;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.MainComponent;
import app.keyboard.KeyboardDismisser;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import notifymedialog.NotifyMeDialogFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_NotifyMeDialogFragment<T extends ViewDataBinding> extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built once and kept after detach, so getContext() keeps returning it and the Activity
     * overload can compare later hosts against it.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * False until the wrapper is first built, so before attach a missing super context makes
     * getContext() return null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check never sees a half-built FragmentComponentManager; the inner check allows only
     * one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so a reattached instance keeps the dependencies from its first attach.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Runs its body only once, since the wrapper is never cleared. A second attach reuses the
        // first context's wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper =  new LayoutInflaterContextWrapper(super.getContext(), this);;
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled gives null. With the fix disabled, the stored wrapper is
        // returned even while the superclass has no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to DefaultViewModelFactories, whose result
        // becomes this fragment's default view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper before injection, matching the Activity overload, so the wrapper always exists
        // by the time inject() runs.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new LayoutInflaterContextWrapper per call; views inflated here get it in place of the inflater's own context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
        // First attach passes because no wrapper exists yet. A reattach fails checkState unless
        // the old wrapper unwraps to this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    public final void inject() {
        // Whichever onAttach overload runs first injects. The flag, set before the assignments,
        // turns later calls into no-ops even if an assignment throws.
        if (!injected) {
            injected = true;
            // Dependencies are set straight from the fragment component
            NotifyMeDialogFragment_GeneratedInjector injector = (NotifyMeDialogFragment_GeneratedInjector) generatedComponent();
            // The fragment is handled as TelvoniaBaseDialogFragment, so only fields declared there
            // are assigned here.
            TelvoniaBaseDialogFragment fragment = (NotifyMeDialogFragment) Hilt_NotifyMeDialogFragment.this;
            // generatedComponent() must return the MainComponent, or the casts throw ClassCastException.
            MainComponent component = (MainComponent) injector;
            // A fresh value from keyboardDismisserProvider is taken once per instance and stored
            // in appConfig after the cast to KeyboardDismisser.
            fragment.appConfig = (KeyboardDismisser) component.appComponent.keyboardDismisserProvider.get();
            fragment.marketingManager = component.createRepositoryManager();
        }
    }
}
