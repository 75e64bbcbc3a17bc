/*
 * Sets up the image viewer fragment's dependencies and hands out a wrapped Context. Once the
 * fragment is attached, the host context is wrapped a single time in a
 * LayoutInflaterContextWrapper held in componentContext, and getContext returns that wrapper
 * instead of the raw context. A FragmentComponentManager is built lazily and yields a component
 * that is cast to ImageViewerEntryPoint and then MainComponent to fill marketingManager on the
 * concrete ProductDetailImageViewerFragment. Both onAttach overloads contain that assignment, and
 * the injected flag lets it happen only once. Layout inflation and the default view model factory
 * are routed through the same fragment-scoped wrapper and factory helper.
 */
package com.telvonia.v2.pdp.ui.imageviewer;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import imageviewerentry.ImageViewerEntryPoint;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ProductDetailImageViewerFragment<VB extends ViewBinding>
        extends OHBaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created by the first ensureComponentContext call after attach and then kept; getContext
     * returns it, and onAttach(Activity) checks a newly supplied activity against it.
     */
    public LayoutInflaterContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Used only as the monitor that serialises creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set together with componentContext from FragmentGetContextFix. When true, getContext keeps
     * returning the existing wrapper even after the base class context has gone null, for example
     * after detach.
     */
    public boolean contextReady;

    /**
     * Set to true before the component lookup, so if a cast below throws, later attaches do not
     * retry and marketingManager stays unset.
     */
    public boolean injected = false;

    /**
     * The function builds the binding from an inflater, an optional parent and an attach flag, and
     * it is passed to the base class unchanged.
     */
    public Hilt_ProductDetailImageViewerFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        super(inflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile so a thread that skips the lock sees a
        // fully built instance, and at most one FragmentComponentManager exists per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and contextReady is still false, so
        // the method returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must run first so that super.getContext() is the host context by the
        // time ensureComponentContext wraps it.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement both
            // ImageViewerEntryPoint and MainComponent, or if the runtime class is not
            // ProductDetailImageViewerFragment.
            ImageViewerEntryPoint imageViewerEntryPoint =
                    (ImageViewerEntryPoint) generatedComponent();
            ProductDetailImageViewerFragment productDetailImageViewerFragment =
                    (ProductDetailImageViewerFragment) this;
            productDetailImageViewerFragment.marketingManager =
                    ((MainComponent) imageViewerEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the base class factory to
        // DefaultViewModelFactories.getFragmentFactory, so view models requested without an
        // explicit factory are built through the result.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, and views inflated with the clone resolve that
        // wrapper as their context instead of componentContext.
        return layoutInflater.cloneInContext(
                new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext runs, so the check sees only a wrapper left over
        // from an earlier attach.
        LayoutInflaterContextWrapper wrapper = componentContext;
        // Holds on first attach, when there is no wrapper yet, or when FragmentComponentManager.unwrapContext of the existing
        // wrapper is this same activity instance.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // If both overloads run for the same attach, the flag set by the first one makes this
        // block skip.
        if (!injected) {
            injected = true;
            ImageViewerEntryPoint imageViewerEntryPoint =
                    (ImageViewerEntryPoint) generatedComponent();
            ProductDetailImageViewerFragment productDetailImageViewerFragment =
                    (ProductDetailImageViewerFragment) this;
            productDetailImageViewerFragment.marketingManager =
                    ((MainComponent) imageViewerEntryPoint).createRepositoryManager();
        }
    }
}
