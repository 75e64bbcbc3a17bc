/*
 * After a successful add to favorites for a recommended product, reports the item given at
 * construction to analytics; the response goes unused.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.model.entities.BaseResponseMessage
import app.home.widget.WidgetProductContent

class RecommendedAddToFavoriteAction(private val viewModel: ProductDetailViewModel, private val favoriteItem: WidgetProductContent) {
    suspend operator fun invoke(response: BaseResponseMessage) {
        viewModel.marketingAnalytics.trackRecommendedAddToFavorites(favoriteItem)
    }
}
