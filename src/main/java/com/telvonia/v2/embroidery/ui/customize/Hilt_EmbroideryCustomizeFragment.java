/*
 * Abstract base that hooks dependency injection into the embroidery customize bottom dialog's
 * lifecycle. On attach, through either onAttach overload, it first creates a
 * LayoutInflaterContextWrapper around the host context. Then injectIfNeeded pulls the generated
 * component from a lazily built FragmentComponentManager and fills fields of the concrete
 * fragment. getContext and onGetLayoutInflater hand out that wrapper rather than the raw context,
 * and the default view-model factory is passed through DefaultViewModelFactories. Injection casts
 * this to EmbroideryCustomizeFragment, so any other subclass fails with ClassCastException when
 * attached.
 */
package com.telvonia.v2.embroidery.ui.customize;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.MainComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseBottomDialog;
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.keyboard.KeyboardDismisser;

public abstract class Hilt_EmbroideryCustomizeFragment extends OHBaseComposeBottomDialog implements GeneratedComponentManagerHolder {
    /**
     * volatile backs the double-checked creation in componentManager(). Without it, a partly built FragmentComponentManager could be
     * seen.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * the wrapper is created; getContext uses it to decide whether to return null.
     */
    public boolean injected;
    /**
     * Set before the injection work starts, so the two onAttach overloads inject at most once per
     * instance.
     */
    public  boolean injectionDone;
    public final Object componentManagerLock;

    /**
     * The lock must exist before any call to componentManager(), so it is set here and never replaced.
     */
    public Hilt_EmbroideryCustomizeFragment() {
        this.componentManagerLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null; otherwise the wrapper is
        // returned, created on demand, even after the host context has gone if the flag is true.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment get a LayoutInflaterContextWrapper built with this fragment
        // as their context, instead of the plain parent context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Two reads: the outer one avoids locking once set, and the inner one stops a second FragmentComponentManager
        // from being made.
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
        // Created only once; later calls keep the first wrapper even if the host context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new LayoutInflaterContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (injectionDone) { return; }
        injectionDone = true;
        Object component = generatedComponent();
        OHBaseBottomDialog fragment = (EmbroideryCustomizeFragment) this;
        // Throws ClassCastException if the generated component is not a MainComponent.
        MainComponent mainComponent = (MainComponent) component;
        fragment.marketingManager = mainComponent.createRepositoryManager();
        fragment.dataHolder = (KeyboardDismisser) mainComponent.appComponent.keyboardDismisserProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must unwrap to this same activity; a second attach to a
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
