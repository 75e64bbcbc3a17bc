/*
 * Adds dependency injection to SummaryFragment, whose base here is CompletableFragment: a lazily
 * built component manager, a context wrapper kept from the first attach, a wrapped inflater and
 * the Hilt library's ViewModel factory. Attach builds the wrapper and calls injectFragment. Once
 * per instance, injectFragment fills marketingManager and takes sharedValues from the app
 * component. It also builds an InAppReviewUseCase over StorePreferences wrapping the app's shared
 * preferences. A second attach to another Activity fails the precondition.
 */
package com.velvevex.checkout.ui.summary;

import app.di.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.MainComponent;

import review.InAppReviewUseCase;

import com.velvevex.common.base.TelvoniaBaseFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_SummaryFragment<T extends ViewDataBinding>
        extends CompletableFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the unlocked first read in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public LayoutInflaterContextWrapper componentContext;

    public boolean disableGetContext;

    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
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

    /**
     * Guarded by the null check, so the wrapper and disableGetContext are set together exactly
     * once.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached while disableGetContext is false.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // When the host has an Activity, AndroidX's onAttach(Context) calls onAttach(Activity), so
        // that override's check and injection normally run inside this super call.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    // Injects dependencies only on the first attach.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            SummaryFragment fragment = ((SummaryFragment) this);
            MainComponent component = (MainComponent) generatedComponent();
            fragment.marketingManager = component.createRepositoryManager();
            // Both the shared values and the shared preferences come through the app-level
            // component held by MainComponent.
            AppComponent appComponent = component.appComponent;
            fragment.sharedValues = appComponent.sharedValuesProvider.get();
            // InAppReviewUseCase and its StorePreferences are built directly here, so each new
            // fragment instance gets its own pair over the provided preferences.
            fragment.inAppReviewUseCase = new InAppReviewUseCase(new app.common.runnable.StorePreferences(appComponent.sharedPreferencesProvider.get()));
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before initComponentContext, so a first attach always passes. A later
        // attach must equal the activity inside the kept wrapper, which is never rebuilt.
        LayoutInflaterContextWrapper contextWrapper = componentContext;
        // checkArgument, so a different Activity on a later attach throws
        // IllegalArgumentException.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
