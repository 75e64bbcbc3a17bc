package com.telvonia.v2.pdp.ui.productinfolist;

import app.di.MainComponent;

import inflate.InflateFunction;

import productinfoentry.ProductInfoListEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.velvevex.common.base.OHBaseViewBindingFragment;

import app.di2.f_2;
import app.di2.h_2;

import f8.l_2;

import gk.c_2;

import o2.a_2;

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher;

/**
 * Base only for ProductInfoListFragment, because the injection step casts this to it.
 */
public abstract class Hilt_ProductInfoListFragment<VB extends a_2>
    extends OHBaseViewBindingFragment<VB>
    implements c_2 {

  public h_2 componentContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean contextReady;

  public boolean injected = false;

  public Hilt_ProductInfoListFragment(InflateFunction inflater) {
    super(inflater);
  }

  @Override
  public final Object a() {
    return j().a();
  }

  @Override
  public final f_2 j() {
    // Volatile plus a recheck under componentLock, so only one f_2 is ever assigned.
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
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      contextReady = r9.b_2.f(super.getContext());
    }
  }

  /**
   * Shared by both onAttach overloads. The flag is set first, so a repeat call, or one after a
   * throw, injects nothing. Each fragment instance gets its own new
   * SizeVariantSelectionDialogLauncher.
   */
  public final void injectFragmentDependencies() {
    if (!injected) {
      injected = true;
      ProductInfoListEntryPoint productInfoListEntryPoint =
          (ProductInfoListEntryPoint) a();
      ProductInfoListFragment productInfoListFragment = (ProductInfoListFragment) this;
      productInfoListFragment.marketingManager =
          ((MainComponent) productInfoListEntryPoint).createRepositoryManager();
      productInfoListFragment.sizeVariantDialog = new SizeVariantSelectionDialogLauncher();
    }
  }

  @Override
  public final Context getContext() {
    // Null only before first wrapping when no base context exists. Afterwards the saved wrapper is
    // returned.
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
    injectFragmentDependencies();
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
    // Passes when no wrapper exists yet or when f_2.c of it is this exact activity.
    q9.a_2.h(
        wrapper == null
            || f_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectFragmentDependencies();
  }
}
