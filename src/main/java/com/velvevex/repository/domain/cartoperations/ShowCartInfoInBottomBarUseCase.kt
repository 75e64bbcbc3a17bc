package com.velvevex.repository.domain.cartoperations

import app.cart2.CartPreview
import insider.InsiderUserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import app.checkout.state.Success

internal class ShowCartInfoInBottomBarUseCase constructor(
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val insiderHelper: InsiderUserManager
) {
    /**
     * Cart item count, starting at 0.
     */
    private val cartCountState = MutableStateFlow(0)
    val cartCountFlow: StateFlow<Int> = cartCountState.asStateFlow()

    private val cartTextState = MutableStateFlow("")
    val cartTextFlow: StateFlow<String> = cartTextState.asStateFlow()

    /**
     * transformLatest drops work for an older preview when a newer one arrives. Every value is
     * re-emitted unchanged, so non-success states reach collectors too.
     */
    fun listenCartInfo() = cartPreviewUseCase.fetchCartPreviewIfNeeded().transformLatest {
        val cartPreview = (it as? Success)?.data as? CartPreview
        val count = cartPreview?.totalProductCount
        cartCountState.value = count ?: 0
        // An unknown count shows 0 in the count flow but empty text.
        cartTextState.value = count?.toString() ?: ""

        if (cartPreview != null) {
            // The cart's id and total go to Insider. Exceptions are swallowed so the emit still
            // happens.
            try {
                val cartId = cartPreview.cartId
                insiderHelper.setCartTotalPrice(cartId, cartPreview.totalPrice)
                // Whether the cart is worth 1000 or more (1000 itself counts).
                insiderHelper.insiderUser.setCustomAttributeWithBoolean("cart_over_thousand", cartPreview.totalPrice >= 1000)
            } catch (e: Exception) {
                // Ignore the exception
            }

        }
        emit(it)
    }
}
