/*
 * Supplies dependency injection and a wrapped context for a refund or gift card bottom sheet
 * fragment. A component manager is created lazily by j() and reached through b(). On attach, the
 * fragment builds its wrapped context, then injects injectedDependency into the concrete subclass,
 * doing so only once. getContext, the layout inflater and the default view model factory all
 * return values tied to this fragment.
 */
package com.velvevex.checkout.ui.payment.creditcard;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import components.FragmentComponentImpl;

import injection.UseRefundOrGiftCardBottomFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.TelvoniaBaseBottomFragment;

import x1.h_2;

public abstract class Hilt_UseRefundOrGiftCardBottomFragment<T extends h_2>  extends TelvoniaBaseBottomFragment<T> implements li.c_2 {
    public ji.h_2 viewComponentContext;
    public boolean disableGetContextFallback;
    /**
     * Volatile so the unlocked null check in j() sees a fully built manager; componentManagerLock
     * guards its creation.
     */
    public volatile ji.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second attach through either onAttach overload does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final ji.f_2 j() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ji.f_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponentContext() {
        if (viewComponentContext == null) {
            Context context = super.getContext();
            viewComponentContext = new ji.h_2(context, this);
            // Computed once, together with the wrapped context; getContext reads it when the base
            // fragment has no context.
            disableGetContextFallback = kotlin.collections.c_2.C(super.getContext());
        }
    }

    @Override
    public final Object b() {
        return this.j().b();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset this returns null; otherwise it returns the
        // wrapped context, building it on first use.
        if (super.getContext() == null && !disableGetContextFallback)
            return null;
        initComponentContext();
        return viewComponentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(new ji.h_2(base, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            // The cast of this to UseRefundOrGiftCardBottomFragment throws ClassCastException for
            // any other subclass.
            UseRefundOrGiftCardBottomFragment_GeneratedInjector injector =
                    (UseRefundOrGiftCardBottomFragment_GeneratedInjector) this.b();
            ((UseRefundOrGiftCardBottomFragment) this).injectedDependency =
                    ((FragmentComponentImpl) injector).provideInjectedDependency();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ji.h_2 viewComponentContext = this.viewComponentContext;
        // The condition holds when no wrapped context exists yet or when ji.f_2.c of it returns
        // this same activity.
        p9.c_2.e(viewComponentContext == null || ji.f_2.c(viewComponentContext) == activity, "onAttach called " +
                        "multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            UseRefundOrGiftCardBottomFragment_GeneratedInjector injector =
                    (UseRefundOrGiftCardBottomFragment_GeneratedInjector) this.b();
            ((UseRefundOrGiftCardBottomFragment) this).injectedDependency =
                    ((FragmentComponentImpl) injector).provideInjectedDependency();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
