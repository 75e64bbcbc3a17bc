/*
 * Wires a Hilt-managed component into the credit card fragment. It lazily creates a component
 * manager and wraps the fragment's context and layout inflater in a LayoutInflaterContextWrapper.
 * On first attach it pulls creditCardDependency from the component into the CreditCardFragment
 * subclass. Both onAttach overloads run initializeContext before injection, so the wrapper exists
 * by the time getContext returns it.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import appcomponent.FragmentComponentImpl;
import checkout.CheckoutFragment_GeneratedInjector;
import checks.Preconditions;
import com.velvevex.common.v2.base.OHBaseComposeFragment;
import components.GeneratedComponentManager;
import contextfix.FragmentContextFix;
import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreditCardFragment extends OHBaseComposeFragment implements GeneratedComponentManager {
  public LayoutInflaterContextWrapper componentContext;

  public boolean needsContextFix;

  /**
   * Created on first use by double-checked locking on componentLock; the volatile field lets the
   * unlocked first check see a fully constructed manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection so that whichever onAttach overload runs first assigns creditCardDependency
   * and later calls skip it.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager;
  }

  public final void initializeContext() {
    // Runs its body once; needsContextFix is captured at the same time and stays false until then.
    if (componentContext == null) {
      componentContext = new LayoutInflaterContextWrapper(super.getContext(), /* component */ this);
      needsContextFix = FragmentContextFix.isContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first initializeContext, needsContextFix is false, so a null base context returns
    // null. After it, a true flag keeps returning the wrapper even when the base context is null.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory so view models requested through
    // the default provider go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        /* owner */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      // The cast requires the runtime instance to be a CreditCardFragment; otherwise attach fails
      // with ClassCastException.
      CheckoutFragment_GeneratedInjector injector = (CheckoutFragment_GeneratedInjector) generatedComponent();
      ((CreditCardFragment) this).creditCardDependency = ((FragmentComponentImpl) injector).creditCardDependency();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    LayoutInflaterContextWrapper wrappedContext = componentContext;
    // Rejects a second attach to a different activity: an existing wrapper must unwrap to the same
    // activity, otherwise checkState throws.
    Preconditions.checkState(
        wrappedContext == null
        || FragmentComponentManager.unwrapContext(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      CheckoutFragment_GeneratedInjector injector = (CheckoutFragment_GeneratedInjector) generatedComponent();
      ((CreditCardFragment) this).creditCardDependency = ((FragmentComponentImpl) injector).creditCardDependency();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper around it makes inflated views see the component-aware
    // context rather than the plain one.
    return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
  }
}
