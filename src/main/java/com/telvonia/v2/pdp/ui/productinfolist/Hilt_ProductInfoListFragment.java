/*
 * Prepares the product info list fragment: it wraps the host context, supplies a component, and
 * sets two fields on the concrete ProductInfoListFragment. Both attach callbacks call
 * ensureComponentContext and then injectFragmentDependencies, which uses the injected flag so
 * marketingManager, taken from the component cast to ProductInfoListEntryPoint and MainComponent,
 * and a fresh SizeVariantSelectionDialogLauncher are assigned only once. The component itself
 * comes from a FragmentComponentManager created lazily under componentLock.
 */
package com.telvonia.v2.pdp.ui.productinfolist;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.MainComponent;

import kotlin.jvm.functions.Function3;

import productinfoentry.ProductInfoListEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.FragmentComponentManager;
import app.di2.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;

public abstract class Hilt_ProductInfoListFragment<VB extends ViewBinding>
    extends OHBaseViewBindingFragment<VB>
    implements GeneratedComponentManagerHolder {

  /**
   * Created on the first ensureComponentContext call once a host context exists, and then reused.
   */
  public LayoutInflaterContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * True when FragmentGetContextFix reported the fix disabled at wrapper creation; getContext then
   * keeps returning the wrapper after the base context goes null.
   */
  public boolean contextReady;

  public boolean injected = false;

  public Hilt_ProductInfoListFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
    // The function turns an inflater, an optional parent and an attach flag into the binding, and
    // the base class uses it.
    super(inflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Volatile plus a recheck under componentLock, so only one FragmentComponentManager is ever assigned.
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

  /**
   * Shared by both onAttach overloads, so the fields are set the first time either one runs.
   */
  public final void injectFragmentDependencies() {
    if (!injected) {
      // Set before the casts, so an exception below leaves the fields unset and the block is not
      // retried.
      injected = true;
      ProductInfoListEntryPoint productInfoListEntryPoint =
          (ProductInfoListEntryPoint) generatedComponent();
      ProductInfoListFragment productInfoListFragment = (ProductInfoListFragment) this;
      productInfoListFragment.marketingManager =
          ((MainComponent) productInfoListEntryPoint).createRepositoryManager();
      // Created directly instead of being taken from the component.
      productInfoListFragment.sizeVariantDialog = new SizeVariantSelectionDialogLauncher();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context and the flag is false, so null is returned and no
    // wrapper is built around null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    // The base attach comes first so that ensureComponentContext wraps a real host context.
    super.onAttach(context);
    ensureComponentContext();
    injectFragmentDependencies();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment and the base factory go to DefaultViewModelFactories.getFragmentFactory, whose
    // result serves view models requested without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new wrapper around the inflater, so inflated views get that wrapper as
    // their context.
    return layoutInflater.cloneInContext(
        new LayoutInflaterContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before ensureComponentContext, so only a wrapper from an earlier attach is checked.
    LayoutInflaterContextWrapper wrapper = componentContext;
    // Passes when no wrapper exists yet or when FragmentComponentManager.unwrapContext of it is this exact activity.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.unwrapContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectFragmentDependencies();
  }
}
