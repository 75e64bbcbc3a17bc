package com.velvevex.common.base

import androidx.viewbinding.ViewBinding
import com.velvevex.core.base.BindingInflater

/**
 * The view-binding bottom sheet base that the Hilt bases of the v2 bottom dialogs extend: an
 * [OHBaseBottomFragment] built from the binding's inflate function.
 */
abstract class OHBaseViewBindingBottomDialog<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseBottomFragment<VB>(bindingInflater)
