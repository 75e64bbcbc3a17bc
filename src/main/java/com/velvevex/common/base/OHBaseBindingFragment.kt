/*
 * Inflates a view binding in onCreateView through the supplied inflater and drops it in
 * onDestroyView, so subclasses can reach their views through binding only while the view exists.
 */
package com.velvevex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velvevex.core.base.BindingInflater

abstract class OHBaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: BindingInflater<VB>
) : OHBaseFragment() {

    private var _binding: VB? = null

    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
