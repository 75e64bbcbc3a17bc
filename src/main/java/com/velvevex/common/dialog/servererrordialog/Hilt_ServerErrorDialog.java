/*
 * Wires dependencies into the server-error dialog. The first attach wraps the host context in a
 * LayoutInflaterContextWrapper, then injectDependencies fills appConfig, marketingManager and
 * sharedValues from the fragment's component, which a lazily created FragmentComponentManager
 * supplies. getContext and onGetLayoutInflater expose wrappers rather than the host context, and
 * view models come from a factory built by DefaultViewModelFactories. Injection casts this to
 * ServerErrorDialog, so that is the only subclass that can attach.
 */
package com.velvevex.common.dialog.servererrordialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseDialogFragment;

import app.di.AppComponent;
import app.di.MainComponent;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.keyboard.KeyboardDismisser;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import servererror.ServerErrorComponent;

import androidx.databinding.ViewDataBinding;

public abstract class Hilt_ServerErrorDialog<T extends ViewDataBinding>
        extends TelvoniaBaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile is what makes the unlocked first check in componentManager() see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by componentManager() to create the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Created by the first initContextWrapper call and never cleared, so it keeps the base context
     * seen at that time.
     */
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Derived from the same first context as the wrapper, and false until then.
     */
    public boolean needsContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // A second call does nothing, even if the base context has changed since.
        if (contextWrapper == null) {
            contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fallback flag is off. A call
        // before any attach therefore gets null, while a call after detach gets the old wrapper if
        // the flag was set to true.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Not cached: each inflater gets its own LayoutInflaterContextWrapper built with this fragment.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both attach overloads call this, and the injected flag makes every call after the first
        // do nothing.
        injectDependencies();
    }

    // Field injection runs only once per instance
    public final void injectDependencies() {
        if (!injected) {
            // Flipped before the casts and provider calls, so if any of them throws, later
            // attaches will not retry.
            injected = true;
            ServerErrorComponent component = (ServerErrorComponent) generatedComponent();
            ServerErrorDialog fragment = (ServerErrorDialog) this;
            MainComponent mainComponent = (MainComponent) component;
            // appConfig and sharedValues come from providers on the app-level component, while
            // marketingManager comes from createRepositoryManager() on the main component.
            AppComponent appComponent = mainComponent.appComponent;
            // The provider's result is cast to KeyboardDismisser, so a value of any other type
            // throws ClassCastException here.
            fragment.appConfig = (KeyboardDismisser) appComponent.keyboardDismisserProvider.get();
            fragment.marketingManager = mainComponent.createRepositoryManager();
            fragment.sharedValues = appComponent.sharedValuesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists and unwraps to an activity
        // other than the one now attaching, for example the same instance attached to a new
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's own default factory becomes the delegate of the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
