/*
 * Gives DeliveryTimeBottomFragment its Hilt wiring: a lazily built FragmentComponentManager, a
 * context and layout inflater wrapped in FragmentContextWrapper, and a view-model factory routed
 * through Hilt. On attach, the wrapper is created and the fragment is injected through
 * DeliveryTimeBottomFragment_GeneratedInjector. Injection happens once, whichever onAttach
 * overload runs first.
 */
package com.velvevex.common.dialog.deliverytime

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.velvevex.common.base.TelvoniaBaseBottomFragment

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import di.DeliveryTimeBottomFragment_GeneratedInjector

import kotlin.jvm.internal.e

// Hilt base class that wraps the context and injects DeliveryTimeBottomFragment.
@SuppressLint("VisibleForTests")
abstract class Hilt_DeliveryTimeBottomFragment<T : ViewDataBinding> : TelvoniaBaseBottomFragment<T>, GeneratedComponentManagerHolder {
  private var contextWrapper: FragmentContextWrapper? = null

  /**
   * Set from FragmentGetContextFix when the wrapper is first made. When true, getContext keeps
   * returning the stored wrapper even after the base context becomes null.
   */
  private var contextInjected = false

  /**
   * Built on first use by double-checked locking. The volatile read skips the lock once the
   * manager is set, and the second null check inside componentLock stops two threads from each
   * creating a manager.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentLock = Any()

  /**
   * Guards inject so that repeated attach calls, from either onAttach overload, inject only once.
   */
  private var injected = false

  /**
   * Internal, so only classes in the same module can extend it.
   */
  internal constructor() : super()

  final override fun componentManager(): GeneratedComponentManager<*> {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return checkNotNull(componentManager)
  }

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return checkNotNull(componentManager).generatedComponent()
  }

  private fun ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentContextWrapper(super.getContext(), this)
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  @SuppressLint("MissingSuperCall")
  final override fun getContext(): Context? {
    if (super.getContext() == null && !contextInjected) {
      return null
    }

    ensureContextWrapper()
    return contextWrapper
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    // Wraps the base factory so that @HiltViewModel classes requested by this fragment are built
    // by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
  }

  @SuppressLint("MissingSuperCall")
  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    inject()
  }

  @SuppressLint("MissingSuperCall")
  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val baseInflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflated views get a FragmentContextWrapper around the base inflater, so their context leads
    // back to this fragment's component.
    return baseInflater.cloneInContext(FragmentContextWrapper(baseInflater, this))
  }

  @Deprecated("Deprecated in Java")
  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = contextWrapper
    // The condition holds on a first attach, when no wrapper exists yet, or when the wrapper's
    // activity is this same activity.
    e.x0(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
        "should not be retained."
    )

    ensureContextWrapper()
    inject()
  }

  private fun inject() {
    if (!injected) {
      // The flag is set before injecting. The casts succeed only when this instance is a
      // DeliveryTimeBottomFragment and the component implements its injector.
      injected = true
      (generatedComponent() as DeliveryTimeBottomFragment_GeneratedInjector).injectDeliveryTimeBottomFragment(this as DeliveryTimeBottomFragment)
    }
  }
}
