package com.velvevex.cart.ui.checkout

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.velvevex.common.base.TelvoniaBaseFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import injection.CheckoutFragmentComponent
import kotlin.jvm.internal.e
import lr.b_2
import lr.c_2

abstract class Hilt_CheckoutFragment<T : ViewDataBinding> : TelvoniaBaseFragment<T>(),
    c_2 {
      private var componentContextWrapper: FragmentContextWrapper? = null

  private var hasHiltContext = false

  @Volatile
      private var lazyComponentManager: FragmentComponentManager? = null

  private val componentLock = Any()

  private var injected = false

  /**
   * Double-checked creation: the volatile field lets the unlocked read see a finished manager, and
   * the lock keeps it to a single FragmentComponentManager.
   */
  override fun F(): b_2<*> {
    return lazyComponentManager ?: synchronized(componentLock) {
      lazyComponentManager ?: FragmentComponentManager(this).also {
        lazyComponentManager = it
      }
    }
  }

  override fun d(): Any {
    return F().d()
  }

  /**
   * Returns null only while there is no base context and no Hilt context has been recorded;
   * otherwise callers get the wrapper, not the raw context.
   */
  override fun getContext(): Context? {
    if (super.getContext() == null && !hasHiltContext) {
      return null
    }
    initializeContextWrapper()
    return componentContextWrapper
  }

  /**
   * Built once; later attaches reuse the first wrapper.
   */
  private fun initializeContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentContextWrapper(super.getContext(), this)
      hasHiltContext = gr.a_2.a(super.getContext())
    }
  }

  override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    initializeContextWrapper()
    // Both onAttach overloads can run, so this flag keeps injection to one time.
    if (!injected) {
      injected = true
      (d() as CheckoutFragmentComponent).inject(this as CheckoutFragment)
    }
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = ir.a_2.a(/* fragment = */ this,
      super.getDefaultViewModelProviderFactory())

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated by this fragment get the wrapper as their context.
    return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = componentContextWrapper
    // A wrapper built by an earlier attach must belong to the activity now attaching.
    e.x0(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initializeContextWrapper()
    if (!injected) {
      injected = true
      (d() as CheckoutFragmentComponent).inject(this as CheckoutFragment)
    }
  }
}
