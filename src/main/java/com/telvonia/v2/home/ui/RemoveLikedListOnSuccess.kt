/*
 * Logs a wishlist-removal marketing event using only the product id of the constructor's item, and
 * does not read the response.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.entities.BaseResponseMessage
import widget.CartItem

internal class RemoveLikedListOnSuccess(
    private val model: HomeViewModel,
    private val item: CartItem
) {
    suspend operator fun invoke(result: BaseResponseMessage) {
        model.marketingManager.logRemoveFromWishlist(item.productId)
    }
}
