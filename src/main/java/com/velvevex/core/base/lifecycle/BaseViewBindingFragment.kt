/*
 * A base fragment that builds its ViewBinding in onCreateView through a function passed to the
 * constructor, and drops the binding in onDestroyView. Subclasses reach their views through
 * binding only while the view exists, and they cannot override view creation.
 */
package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null

    // This property is only valid in between onCreateView and
    // onDestroyView
    val binding: VB
        get() = _binding?: throw IllegalArgumentException("Required value was null.")

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false keeps the inflated root detached from container, because the fragment
        // framework attaches the returned root itself.
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
        super.onDestroyView()
    }
}
