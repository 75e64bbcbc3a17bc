/*
 * Opens a product's item link from the cart fragment when the product has a product id.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.model.entities.home.ProductItemEntity
import app.ui.helpers3.UiHelpers

internal class OpenProductCallback(
    private val receiver: CartFragment
) : (ProductItemEntity) -> Unit {

    override fun invoke(entity: ProductItemEntity) {
        // The local copy allows the smart cast, and a null id does nothing.
        val productId = entity.productId
        if (productId != null) {
            UiHelpers.openItemLink(receiver, productId, "")
        }
    }
}
