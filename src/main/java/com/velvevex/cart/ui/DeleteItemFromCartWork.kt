/*
 * Removes one cart entry and collects the outcome with DeleteItemFromCartCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.DeleteItemFromCartInteractor
import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.entities.home.ProductItemEntity

internal suspend fun deleteItemFromCartWork(
    model: CartViewModel,
    productId: String,
    storeId: String,
    cartId: String,
    addToFavorites: Boolean,
    product: ProductItemEntity,
) {
    // productId is used as the entry number. The lookup happens before the deletion, so the
    // removed item's details are still available for analytics; the result may be null.
    val cartItem = model.findProductByEntryNumber(productId)
    val request = DeleteItemFromCartInteractor.DeleteItemFromCartRequest2(
        DeleteItemFromCartDto(productId, storeId, cartId)
    )

    var flow = model.deleteItemFromCartInteractor.execute(request)
    flow.collect(DeleteItemFromCartCollector(model, cartItem, addToFavorites, product))
}
