package com.velvevex.common.base

import androidx.viewbinding.ViewBinding
import com.velvevex.core.base.BindingInflater

/**
 * The view-binding screen base that the Hilt bases of the v2 screens extend: an
 * [OHBaseBindingFragment] built from the binding's inflate function.
 */
abstract class OHBaseViewBindingFragment<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseBindingFragment<VB>(bindingInflater)
