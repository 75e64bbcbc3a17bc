/*
 * Injects AllCampaignFragment's dependencies on attach, for whatever binding type T the subclass
 * uses. Both onAttach overloads call super first, then initContextWrapper, then inject. inject
 * reads the MainComponent returned by generatedComponent and fills the fragment's repository
 * manager and deep-link navigator. The component manager is created once per fragment under a
 * lock. The same fragment-bound wrapper is returned from getContext and used when cloning the
 * layout inflater.
 */
package com.velvevex.home.ui.home.allcampaign;


import app.di.AppComponent;
import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_AllCampaignFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager written inside the synchronized block is seen fully built by
     * threads taking the unlocked check in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;


    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two racing callers from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new LayoutInflaterContextWrapper(super.getContext(), this);
            // getContext reads this flag, and it stays false until the first wrapper is built
            // here.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag flips before the work, so the second onAttach call in one attach cycle does
            // nothing.
            injected = true;
            // The cast requires this instance to be an AllCampaignFragment, since the fields are
            // set on that subclass.
            AllCampaignFragment allCampaignFragment = ((AllCampaignFragment) this);
            MainComponent component = (MainComponent) generatedComponent();
            allCampaignFragment.marketingManager = component.createRepositoryManager();
            // The navigator comes from a static factory on AppComponent, applied to this
            // component's appComponent field.
            allCampaignFragment.deepLinkNavigator = AppComponent.createCommonUtils(component.appComponent);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null is
        // returned; with the flag true, the stored wrapper outlives detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context bound to this fragment, so lookups from
        // them reach the fragment's component.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, or when the wrapper wraps this same activity; a different
        // activity throws IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.unwrapContext(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }
}
