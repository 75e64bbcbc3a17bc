/*
 * Copies a cart preview result into the shared cart count and text states, and tags the current
 * user on whether the cart total reaches 1000.
 */
package com.velvevex.repository.domain.cartoperations

import app.checkout.state.Result
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Some handlings when cart preview responds.
 */
class CartInfoListener(
    private val cartCountState: MutableStateFlow<Int>,
    private val cartTextState: MutableStateFlow<String?>,
    private val insiderHelper: InsiderHelper,
) {
    suspend operator fun invoke(result: Result?) {
        if (result is Result.Success) {
            val cartPreview = result.data

            // A total of exactly 1000 sets the attribute to true, because the check is >=.
            insiderHelper.getCurrentUser().setCustomAttributeWithBoolean(
                "cart_over_thousand",
                cartPreview.totalPrice >= 1000
            )
            cartTextState.value = cartPreview.cartText
            cartCountState.value = cartPreview.totalProductCount
        } else {
            // A null result, a failure or any other non-success result resets the text to empty
            // and the count to zero.
            cartTextState.value = ""
            cartCountState.value = 0
        }
    }
}
