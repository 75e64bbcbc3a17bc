package com.telvonia.v2.pdp.ui.imageviewer;

import app.di.MainComponent;

import inflate.InflateFunction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import app.di2.f_2;
import app.di2.h_2;

import imageviewerentry.ImageViewerEntryPoint;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import f8.l_2;

import gk.c_2;

import o2.a_2;

/**
 * Base only for ProductDetailImageViewerFragment. Injection casts this to that class, so any other
 * subclass throws ClassCastException on attach.
 */
public abstract class Hilt_ProductDetailImageViewerFragment<VB extends a_2>
        extends OHBaseViewBindingFragment<VB> implements c_2 {

    public h_2 componentContext;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public boolean injected = false;

    public Hilt_ProductDetailImageViewerFragment(InflateFunction inflater) {
        super(inflater);
    }

    @Override
    public final Object a() {
        return j().a();
    }

    @Override
    public final f_2 j() {
        // Double-checked locking. The field is volatile so a thread that skips the lock sees a
        // fully built instance, and at most one f_2 exists per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        // The wrapper is built only once. Later calls keep it even if the base context changes,
        // and contextReady stays as computed at that moment.
        if (componentContext == null) {
            componentContext = new h_2(super.getContext(), this);
            contextReady = r9.b_2.f(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first wrapping with no base context. Once contextReady is
        // true, the existing wrapper is returned even without a base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            // Set before injecting so the other onAttach overload skips injection. If
            // createRepositoryManager throws, injection is not retried.
            injected = true;
            ImageViewerEntryPoint imageViewerEntryPoint =
                    (ImageViewerEntryPoint) a();
            ProductDetailImageViewerFragment productDetailImageViewerFragment =
                    (ProductDetailImageViewerFragment) this;
            productDetailImageViewerFragment.marketingManager =
                    ((MainComponent) imageViewerEntryPoint).createRepositoryManager();
        }
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return l_2.f(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = componentContext;
        // Holds on first attach, when there is no wrapper yet, or when f_2.c of the existing
        // wrapper is this same activity instance.
        q9.a_2.h(
                wrapper == null
                        || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageViewerEntryPoint imageViewerEntryPoint =
                    (ImageViewerEntryPoint) a();
            ProductDetailImageViewerFragment productDetailImageViewerFragment =
                    (ProductDetailImageViewerFragment) this;
            productDetailImageViewerFragment.marketingManager =
                    ((MainComponent) imageViewerEntryPoint).createRepositoryManager();
        }
    }
}
