package com.telvonia.v2.pdp.ui

class ObserveFavoriteProductAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(favoriteCodes: Set<String>) {
        // Refreshes the selected variant's favorite flag, then the recommended products' flags from favoriteCodes.
        viewModel.shareProduct(viewModel.barcode())
        viewModel.updateWidgetFavorites(favoriteCodes)
    }
}
