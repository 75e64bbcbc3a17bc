/*
 * Asks the interactor to clear the checkout cart for a store and cart id, and passes each emitted
 * result to ClearCheckoutCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.ClearCheckoutCartInteractor
import com.velvevex.repository.model.dto.ClearCheckoutCartDto

internal suspend fun clearCheckoutCartWork(
    model: CartViewModel,
    storeId: String,
    cartId: String,
) {
    val flow = model.clearCheckoutCartInteractor.execute(
        ClearCheckoutCartInteractor.ClearCheckoutCartRequest(ClearCheckoutCartDto(storeId, cartId)),
    )
    // Suspends until the flow ends.
    flow.collect(ClearCheckoutCollector(model))
}
