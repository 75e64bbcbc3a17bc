/*
 * Opens the gift message dialog with the given gift wrap items and message as arguments, shown
 * through the fragment's child fragment manager.
 */
package com.velvevex.cart.ui

import android.os.Bundle
import com.velvevex.cart.ui.gift.GiftMessageDialogFragment
import com.velvevex.repository.model.entities.cart.GiftWrapItem

// Kotlin class implementing function type extending Function2
internal class GiftMessageCallback(
    private val receiver: CartFragment
) : (List<GiftWrapItem?>, String?) -> Unit {

    override fun invoke(
        giftWrapItems: List<GiftWrapItem?>,
        message: String?
    ) {
        with(receiver) {
            GiftMessageDialogFragment().apply {
                arguments = Bundle().apply {
                    // The items are copied into a new ArrayList because this bundle call takes
                    // only that type, and null entries are kept.
                    putParcelableArrayList(
                        "giftWrapItems",
                        ArrayList(giftWrapItems)
                    )
                    // A null message is stored as null.
                    putString("message", message)
                }
            }.show(
                childFragmentManager,
                GiftMessageDialogFragment::class.java.toString()
            )
        }
    }
}
