package com.telvonia.v2.pdp.ui

import i9.CartMappers
import lo.RecommendedWidgetsState

class SetRecommendedWidgetsAction(private val viewModel: ProductDetailViewModel) {
    /**
     * Widget content is fetched for the current product, with a fixed 0 passed to
     * toInsiderProduct.
     */
    suspend operator fun invoke(state: RecommendedWidgetsState) =
        viewModel.fetchWidgetContent(
            widgets = state.recommendedWidgets,
            product = CartMappers.toInsiderProduct(viewModel.cartItemFor(), 0)
        )
}
