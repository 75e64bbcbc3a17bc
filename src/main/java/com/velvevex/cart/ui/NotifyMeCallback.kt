/*
 * Opens the notify-me dialog for a product, keyed by its item id.
 */
package com.velvevex.cart.ui

import android.os.Bundle
import com.velvevex.common.dialog.notifyme.NotifyMeDialogFragment
import com.velvevex.repository.model.entities.home.ProductItemEntity

internal class NotifyMeCallback(
    private val receiver: CartFragment
) : (ProductItemEntity) -> Unit {

    override fun invoke(entity: ProductItemEntity) {
        // Without an item id, no dialog is shown.
        if (entity.itemId != null) {
            NotifyMeDialogFragment().apply {
                // The productId argument takes the entity's itemId, not its productId field.
                arguments = Bundle().apply { putString("productId", entity.itemId) }
            }.show(
                receiver.childFragmentManager,
                NotifyMeDialogFragment::class.java.toString()
            )
        }
    }
}
