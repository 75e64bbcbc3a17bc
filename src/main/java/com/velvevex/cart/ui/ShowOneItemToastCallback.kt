/*
 * Shows an icon toast whose text fills a string resource with both arguments joined by a space.
 */
package com.velvevex.cart.ui

import functional.TwoArgCallback
import toast.ToastHelper

class ShowOneItemToastCallback(private val cartFragment: CartFragment) : TwoArgCallback<String, String> {

    /**
     * Displays a localized toast formatted with `"$arg1 $arg2"`.
     */
    override fun invoke(arg1: String, arg2: String) {
        val template = cartFragment.getString(
            2131952523
        )
        // The template gets a single value, so "2" and "items" become "2 items".
        val msg = template.format(arg1 + " " + arg2)
        ToastHelper.makeIconToast(cartFragment.requireContext(), msg, 0).show()
    }

}
