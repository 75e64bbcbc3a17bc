/*
 * Swaps a cart product for a variant by sending an update request for the selected cart and
 * collecting the result with AlternativeProductCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.UpdateCartInteractor
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity

internal suspend fun CartViewModel.alternativeProduct(
    productCode: String,
    variantProductCode: String,
    sellerId: String,
    isMarket: Boolean
) {
    // Without a selected cart id, the function returns and nothing is sent.
    val cartId = storeInfoWrapper.selectedCartId ?: return
    // The update is sent once when the cart holds a product module
    if (cartDetailsLiveData.value?.modules?.any { it is CartProductModuleEntity } == true) {
        // The request carries both product codes, the market flag, the seller id and the cart id,
        // and its last field is null.
        updateCartInteractor.execute(
            UpdateCartInteractor.UpdateCartRequest(
                productCode,
                variantProductCode,
                isMarket,
                sellerId,
                cartId,
                null
            )
        ).collect(AlternativeProductCollector(this@alternativeProduct))
    }
}
