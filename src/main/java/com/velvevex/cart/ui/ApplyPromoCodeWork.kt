/*
 * Sends a promo code for a store's cart through the interactor and hands each emitted result to
 * ApplyPromoCodeCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.ApplyPromoCodeInteractor
import com.velvevex.repository.model.dto.PromoCodeDto

internal suspend fun applyPromoCodeWork(
    model: CartViewModel,
    promoCode: String,
    storeId: String,
    cartId: String,
) {
    val obj = PromoCodeDto(promoCode, storeId, cartId)
    val flow = model.applyPromoCodeInteractor.execute(
        ApplyPromoCodeInteractor.ApplyPromoCodeParams(obj),
    )
    // Suspends until the interactor's flow completes.
    flow.collect(ApplyPromoCodeCollector(model))
}
