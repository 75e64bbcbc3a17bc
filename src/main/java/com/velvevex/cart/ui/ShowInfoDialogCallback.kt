/*
 * Shows an info dialog as a child of the cart fragment, packing the image URL, price and a fixed
 * drawable resource into one parcelable argument.
 */
package com.velvevex.cart.ui

import android.os.Bundle
import com.velvevex.common.dialog.info.InfoDialogFragment
import functional.TwoArgCallback

class ShowInfoDialogCallback(private val cartFragment: CartFragment) : TwoArgCallback<String, String> {

    /**
     * Opens the [InfoDialogFragment] with the two given texts and a fixed drawable.
     */
    override fun invoke(imageUrl: String, price: String) {
        val c = InfoDialogFragment.ContentInfo(
            imageUrl, price, 2131231347
        )
        val infoFragment = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "content_info", c
                )
            }
        }
        // The child fragment manager ties the dialog to the cart fragment, and the class name
        // string serves as its tag.
        infoFragment.show(
            cartFragment.childFragmentManager, InfoDialogFragment::class.java.toString()
        )
    }

}
