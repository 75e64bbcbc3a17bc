/*
 * Stores a response message and passes it to the cart view model when refresh runs.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.model.entities.BaseResponseMessage

class FavoriteProductRefresh(
    private val response: BaseResponseMessage,
    private val model: CartViewModel
) {

    fun refresh() {
        model.onResponseMessage(response)
    }
}
