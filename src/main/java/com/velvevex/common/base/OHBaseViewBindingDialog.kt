package com.velvevex.common.base

import androidx.viewbinding.ViewBinding
import com.velvevex.core.base.BindingInflater

/**
 * The view-binding dialog base that the Hilt bases of the v2 dialogs extend: an
 * [OHBaseDialogFragment] built from the binding's inflate function.
 */
abstract class OHBaseViewBindingDialog<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseDialogFragment<VB>(bindingInflater)
