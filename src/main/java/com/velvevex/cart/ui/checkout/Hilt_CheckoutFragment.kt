/*
 * Hilt-style injection base for the checkout fragment. It creates its component manager lazily,
 * wraps the fragment's context so that getContext and inflated views see the component, and routes
 * the view model factory through Hilt's default fragment factories. On the first attach it fills
 * CheckoutFragment's marketingManager and sharedValues from MainComponent. Both onAttach overloads
 * share the same injected flag, so injection runs once whichever overload is called first.
 */
package com.velvevex.cart.ui.checkout

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.velvevex.common.base.TelvoniaBaseFragment
import app.di.MainComponent
import app.di2.FragmentComponentManager
import app.di2.LayoutInflaterContextWrapper as FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

abstract class Hilt_CheckoutFragment<T : ViewDataBinding> : TelvoniaBaseFragment<T>(),
    GeneratedComponentManagerHolder {
      private var componentContextWrapper: FragmentContextWrapper? = null

  private var hasHiltContext = false

  @Volatile
      private var lazyComponentManager: FragmentComponentManager? = null

  private val componentLock = Any()

  private var injected = false

  override fun componentManager(): GeneratedComponentManager<*> {
    // Double-checked locking: the volatile field is read first without the lock, then checked
    // again inside it, so two threads racing here still create only one manager.
    return lazyComponentManager ?: synchronized(componentLock) {
      lazyComponentManager ?: FragmentComponentManager(this).also {
        lazyComponentManager = it
      }
    }
  }

  override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  override fun getContext(): Context? {
    // Null is returned only when there is no host context and hasHiltContext is false. Otherwise
    // the wrapper is built on demand and returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null
    }
    initializeContextWrapper()
    return componentContextWrapper
  }

  private fun initializeContextWrapper() {
    // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
    // checks that it still wraps the same activity.
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentContextWrapper(super.getContext(), this)
      // When isFragmentGetContextFixDisabled reports true, hasHiltContext stays true, and
      // getContext keeps returning the wrapper even after the base context becomes null.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    initializeContextWrapper()
    // The flag makes the field assignments run only on the first attach, even across detach and
    // re-attach.
    if (!injected) {
      injected = true
      // The base's marketingManager and the fragment's sharedValues, from the MainComponent.
      val component = generatedComponent() as MainComponent
      // The cast throws ClassCastException if any class other than CheckoutFragment extends this
      // base.
      val fragment = this as CheckoutFragment
      fragment.marketingManager = component.createRepositoryManager()
      fragment.sharedValues = component.appComponent.sharedValues()
    }
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getFragmentFactory(/* fragment = */ this,
      super.defaultViewModelProviderFactory)

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned around a wrapper of itself, so views inflated for this fragment get a
    // context tied to the fragment.
    return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = componentContextWrapper
    // Re-attaching to an activity other than the one the kept wrapper unwraps to fails with
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initializeContextWrapper()
    if (!injected) {
      injected = true
      // The base's marketingManager and the fragment's sharedValues, from the MainComponent.
      val component = generatedComponent() as MainComponent
      val fragment = this as CheckoutFragment
      fragment.marketingManager = component.createRepositoryManager()
      fragment.sharedValues = component.appComponent.sharedValues()
    }
  }
}
