/*
 * Provides the injection base for a data-binding fragment and keeps all injection in
 * injectIfNeeded, which both onAttach overloads call after initComponentContext. Injection fills
 * marketingManager from the generated component and creates a new NotificationPreferenceAdapter on
 * the subclass. The wrapper context, the fix flag and the injected flag are per-instance state
 * shared by those paths. getContext and onGetLayoutInflater hand out wrapped objects.
 */
package com.velvevex.account.ui.notificationpreferences;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.MainComponent;

import com.velvevex.common.base.TelvoniaBaseFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ui.notificationpreferences.NotificationPreferenceAdapter;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

/**
 * Subclasses other than NotificationPreferencesFragment fail the cast in injectIfNeeded at their
 * first attach.
 */
public abstract class Hilt_NotificationPreferencesFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Read by getContext to choose between null and the retained wrapper when the fragment has no
     * base context. It is false until the first initComponentContext.
     */
    public boolean icIsDefault;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager, checked again under the lock.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Builds the wrapper only while it is null, so the first attach's context stays wrapped for
     * the life of the instance.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new LayoutInflaterContextWrapper(context, this);
            this.icIsDefault = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Sets the flag before the lookup. One adapter and one manager are created per instance, and a
     * failed cast is not retried.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            MainComponent notificationPreferencesEntryPoint = (MainComponent) generatedComponent();
            NotificationPreferencesFragment notificationPreferencesFragment = (NotificationPreferencesFragment) this;
            notificationPreferencesFragment.marketingManager = notificationPreferencesEntryPoint.createRepositoryManager();
            notificationPreferencesFragment.notificationPreferencesItemAdapter = new NotificationPreferenceAdapter();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: detached with the flag false gives null. Detached with the flag true gives the
        // wrapper from the first attach.
        if (super.getContext() == null && !this.icIsDefault) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed along, and DefaultViewModelFactories decides
        // what factory ViewModelProvider receives by default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Must follow initComponentContext, so the wrapper exists before injection code runs.
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew, apart from the cached contextWrapper, and returns a
        // clone bound to that wrapper.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Lets the first attach through. After that, the unwrapped wrapper context must be the
        // same Activity object, or IllegalStateException is thrown.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapContext(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
