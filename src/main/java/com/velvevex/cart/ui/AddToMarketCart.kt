/*
 * Adds one product from a seller to the market cart, first finding the matching banner item in the
 * current cart details so that the collector can report it after a successful add.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.cart.BannerModuleEntity

internal suspend fun CartViewModel.addToMarketCart(productCode: String, sellerId: String) {
    // The first module with mdId 1 holds the banner list
    val bannerItem = cartDetailsLiveData.value?.modules?.let { modules ->
        val bannerModule = modules.firstOrNull { it.mdId == 1 } as BannerModuleEntity?
        bannerModule?.typeData?.bannerList?.find { it.parameter == productCode }
    }
    // The request is sent even when bannerItem is null.
    addCartInteractor
        .execute(
            AddCartInteractor.AddCartParams(
                listOf(CartItemDto(productCode, sellerId)),
                storeInfoWrapper.marketPosCodeWhenMarketSelected
            )
        ).collect(AddToMarketCartCollector(viewModel = this, bannerItem = bannerItem))
}
