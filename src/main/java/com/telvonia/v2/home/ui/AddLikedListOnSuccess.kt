/*
 * Logs a wishlist-add marketing event for the item passed to the constructor when invoked with a
 * response, which is not read.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.entities.BaseResponseMessage
import widget.CartItem

internal class AddLikedListOnSuccess(
    private val model: HomeViewModel,
    private val item: CartItem
) {
    suspend operator fun invoke(result: BaseResponseMessage) {
        model.marketingManager.logAddToWishlist(item)
    }
}
