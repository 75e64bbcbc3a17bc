/*
 * Wraps the promo code, store id and cart id in a deletion request for the promo-code interactor
 * and hands each emitted result to DeletePromoCodeCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.DeletePromoCodeInteractor
import com.velvevex.repository.model.dto.PromoCodeDto

internal suspend fun CartViewModel.deletePromoCodeCall(promoCode:String,storeId:String,cartId:String){
    deletePromoCodeInteractor.execute(DeletePromoCodeInteractor.PromoCodeRequest(PromoCodeDto(promoCode,storeId,cartId)))
        .collect(DeletePromoCodeCollector(this))
}
