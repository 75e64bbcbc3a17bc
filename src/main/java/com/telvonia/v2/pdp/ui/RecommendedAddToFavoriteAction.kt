package com.telvonia.v2.pdp.ui

import com.velvevex.repository.model.entities.BaseResponseMessage
import zl.CartItem

/**
 * Tracks the recommended item given at construction, not the page's selected product.
 */
class RecommendedAddToFavoriteAction(private val viewModel: ProductDetailViewModel, private val favoriteItem: CartItem) {
    suspend operator fun invoke(response: BaseResponseMessage) {
        viewModel.marketingManager.trackRecommendedAddToFavorites(favoriteItem)
    }
}
