/*
 * Shows the given text in a cancelable dialog whose OK button has an empty click action.
 */
package com.velvevex.cart.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import app.core2.CoreHelper

// Kotlin class implementing function type extending Function1
internal class ShoppingBagInfoCallback(
    private val receiver: CartFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        // getString needs the fragment attached to a context and throws otherwise.
        CoreHelper.newSelriViaDialog(
            message = value,
            positiveText = receiver.getString(app.R.string.ok),
            isCancelable = true,
            onPositiveClick = {}
        ).show(
            receiver.childFragmentManager,
            SelriViaDialogFragment::class.java.toString()
        )
    }
}
