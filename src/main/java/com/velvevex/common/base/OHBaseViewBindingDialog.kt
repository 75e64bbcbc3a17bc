package com.velvevex.common.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.velvevex.core.base.BindingInflater

/**
 * The view-binding dialog base that the Hilt bases of the v2 dialogs extend: an
 * [OHBaseDialogFragment] built from the binding's inflate function.
 */
abstract class OHBaseViewBindingDialog<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseDialogFragment<VB>(bindingInflater) {

    /** Name of the screen; the screen view is logged by class name (see [OHBaseDialogFragment]). */
    open val screenName: String? = null

    override fun setupViews() {}

    /** Runs after each onViewCreated, to observe the view models for the new view. */
    open fun observeDataChanges() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDataChanges()
    }
}
