/*
 * Gives NotificationCenterFragment a wrapped host context, a cloned inflater, a lazily created
 * component manager and one-time injection of its dependencies. onAttach builds the context
 * wrapper first. Then injectOnce fills marketingManager and deepLinkNavigator from MainComponent
 * and its appComponent and creates a new NotificationCenterAdapter. getContext and
 * onGetLayoutInflater pass the wrapper on, and ViewModels come from the Hilt factory built in
 * getDefaultViewModelProviderFactory.
 */
package com.telvonia.v2.notificationcenter;

import app.di.MainComponent;
import app.di.AppComponent;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import app.notifications.NotificationCenterEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationCenterFragment<VB extends ViewBinding> extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created once per instance; onAttach(Activity) compares it with the activity on each later
     * attach.
     */
    public LayoutInflaterContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is built, which makes getContext return null before the first
     * attach.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_NotificationCenterFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second null check: of two threads that passed the first one, only the thread
                // that enters the lock first assigns the manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper only when a host exists, or when the flag read at wrapper creation
        // is true; in that case a detached fragment still gets its old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, and the cloned inflater gives inflated views that
        // wrapper as their context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper unwraps to an activity other than
        // the one now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.unwrapContext(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check here; only the wrapper and injection steps run.
        ensureComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Marked before the casts and calls below, so a failure leaves it true and injection is
        // not retried.
        this.injected = true;
        NotificationCenterEntryPoint entryPoint = (NotificationCenterEntryPoint) generatedComponent();
        NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment) this;
        MainComponent mainComponent = (MainComponent) entryPoint;
        notificationCenterFragment.marketingManager = mainComponent.createRepositoryManager();
        AppComponent appComponent = mainComponent.appComponent;
        // Built through a static factory on AppComponent rather than through a provider field.
        notificationCenterFragment.deepLinkNavigator = AppComponent.createCommonUtils(appComponent);
        // Constructed directly, so there is one adapter per fragment instance because injection
        // runs only once.
        notificationCenterFragment.notificationCenterAdapter = new NotificationCenterAdapter();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
