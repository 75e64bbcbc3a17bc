/*
 * Base for the help fragment that supplies its repository manager and list adapter at attach time.
 * The onAttach overloads build the context wrapper and then call injectFragment. injectFragment
 * casts to HelpFragment, reads the manager from the component created on first use, and assigns a
 * new AccountAddressAdapter. Context and inflater lookups pass through wrappers bound to this
 * fragment, and view models are created through Hilt's fragment factory.
 */
package com.velvevex.account.ui.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import account.address.AccountAddressAdapter;

import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velvevex.common.base.TelvoniaBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_HelpFragment<T extends ViewDataBinding> extends TelvoniaBaseFragment<T> implements GeneratedComponentManagerHolder {
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean contextWrapperDisabled;
    /**
     * Null until componentManager is first called, either from injection or from
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A dedicated monitor, so that building the manager does not lock on the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Checked against the base context on first use; this class never rebuilds the
            // wrapper, so the flag is never recomputed.
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // For example, after detach with the fix enabled, super.getContext() is null and callers
        // get null instead of a stale wrapper.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, and on a re-attach only if the
        // stored wrapper unwraps to the same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper takes the base inflater and this fragment, and the clone inflates through
        // it.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    /**
     * The flag is set before assigning, so a second onAttach call does not create another
     * AccountAddressAdapter.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            MainComponent entryPoint = (MainComponent) generatedComponent();
            HelpFragment fragment = ((HelpFragment) this);
            // The manager comes from the component cast to MainComponent, so a component of any
            // other type would throw here.
            fragment.marketingManager = entryPoint.createRepositoryManager();
            fragment.helpAdapter = new AccountAddressAdapter();
        }
    }
}
