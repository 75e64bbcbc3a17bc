/*
 * Injects CampaignDetailFragment's repository manager on attach, with the injection written out
 * inline in both onAttach overloads. Each overload calls super first and builds the context
 * wrapper. Then, once per fragment as guarded by injected, it casts generatedComponent to the
 * entry point and on to MainComponent to get the manager. A lazily created, lock-guarded component
 * manager backs generatedComponent and the default view-model factory. getContext and the cloned
 * layout inflater both hand out wrappers bound to this fragment.
 */
package com.velvevex.home.ui.home.campaignDetail;

import campaigndetailinjection.CampaignDetailEntryPoint;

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

public abstract class Hilt_CampaignDetailFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that, with the double-checked locking in componentManager, other threads see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;


    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two racing callers from each creating a
                // manager.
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
            // getContext reads this flag, and it stays false until the first wrapper is built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, null is returned because the flag is still false; once it is
        // true, the stored wrapper is returned even after detach.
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
        // super.onAttach runs first so that super.getContext() is non-null when initContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        initContextWrapper();
        // Only the first overload to run in an attach injects; the flag stops the other one, and
        // any reattach, from replacing the manager.
        if (!injected) {
            injected = true;
            // The generated component is both the entry point and the component implementation
            CampaignDetailEntryPoint entryPoint = (CampaignDetailEntryPoint) generatedComponent();
            CampaignDetailFragment campaignDetailFragment = ((CampaignDetailFragment) this);
            campaignDetailFragment.marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a fragment-bound context, so their lookups
        // reach this fragment's component.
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
        // This is the same once-only injection as in onAttach(Context), and whichever overload
        // runs first performs it.
        if (!injected) {
            injected = true;
            CampaignDetailEntryPoint entryPoint = (CampaignDetailEntryPoint) generatedComponent();
            CampaignDetailFragment campaignDetailFragment = ((CampaignDetailFragment) this);
            campaignDetailFragment.marketingManager = ((MainComponent) entryPoint).createRepositoryManager();
        }
    }
}
