/*
 * Shows an icon toast whose text fills a string resource with the two arguments as separate format
 * values.
 */
package com.velvevex.cart.ui

import functional.TwoArgCallback
import toast.ToastHelper

class ShowTwoItemToastCallback(private val cartFragment: CartFragment) : TwoArgCallback<String, String> {

    /**
     * Displays a localized toast formatted with [arg1] and [arg2].
     */
    override fun invoke(arg1: String, arg2: String) {
        val template = cartFragment.getString(
            2131952527
        )
        // Unlike the one-item variant, each argument fills its own placeholder, in order.
        val msg = template.format(arg1, arg2)
        ToastHelper.makeIconToast(cartFragment.requireContext(), msg, 0).show()
    }

}
