/*
 * Bottom sheet whose view comes from a ViewBinding: the constructor's inflater creates it in
 * onCreateView, subclasses use it while the view exists, and onDestroyView clears it.
 */
package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevex.core.base.BindingInflater

abstract class BaseViewBindingBottomFragment<VB : ViewBinding>(private val bindingInflater: BindingInflater<VB>) :
    BottomSheetDialogFragment() {

    protected var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = bindingInflater.invoke(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Throws IllegalArgumentException before onCreateView or after onDestroyView.
     */
    fun requireBinding() = requireNotNull(binding)

}
