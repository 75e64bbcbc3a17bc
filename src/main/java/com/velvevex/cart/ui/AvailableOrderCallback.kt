/*
 * Shows the available-order dialog for a list of available order items, passing the list and the
 * view model's selected cart id as arguments through the fragment's child fragment manager.
 */
package com.velvevex.cart.ui

import android.os.Bundle
import com.velvevex.cart.ui.availableorder.AvailableOrderDialogFragment
import com.velvevex.cart.ui.gift.GiftMessageDialogFragment
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity

internal class AvailableOrderCallback(
    private val receiver: CartFragment
) : (List<AvailableOrderItemEntity>) -> Unit {

    override fun invoke(list: List<AvailableOrderItemEntity>) {
        val selectedCartId = receiver.viewModel.storeInfoWrapper.selectedCartId
        AvailableOrderDialogFragment().apply {
            arguments = Bundle().apply {
                // Bundle only accepts an ArrayList here, so the list is copied into a new one.
                putParcelableArrayList(
                    "availableOrderItems",
                    ArrayList(list)
                )
                putString("cartId", selectedCartId)
            }
        }.show(
            receiver.childFragmentManager,
            GiftMessageDialogFragment::class.java.toString()
        )
    }
}
