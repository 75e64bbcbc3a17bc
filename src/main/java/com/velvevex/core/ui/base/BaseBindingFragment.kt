/*
 * Holds the binding only from onCreateView to onDestroyView. onCreateView inflates without
 * attaching to the container, because the fragment attaches the returned root itself.
 * onViewCreated then gives the binding the view's lifecycle, and onDestroyView drops it.
 * getBinding throws outside that window, so subclasses should call it only from view callbacks.
 */
package com.velvevex.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Data-binding fragment of the older screens: inflates [getLayoutId], gives the binding the view's
 * lifecycle, and hands its view models the fragment's default (component-backed) factory.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    private var binding: T? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that override onViewCreated must call super first, or observable data in the
        // layout will not update.
        getBinding().lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    fun getViewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory
}
