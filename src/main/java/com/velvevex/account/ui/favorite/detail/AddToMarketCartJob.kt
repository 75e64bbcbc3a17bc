/*
 * Adds one product to the cart by running the add-cart interactor with a one-item list, collecting
 * its results with AddToMarketCartCollector, which reports back to this view model.
 */
package com.velvevex.account.ui.favorite.detail

import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.CartItemDto

suspend fun AccountFavoriteDetailViewModel.addToMarketCartJob(
    productCode: String,
    quantity: String,
    storeId: String
) {
    addCartInteractor.execute(
        AddCartInteractor.AddCartParams(
            listOf(
                CartItemDto(
                    productCode,
                    quantity,
                    storeId
                )
            ), ""
        )
    ).collect(AddToMarketCartCollector(this))
}
