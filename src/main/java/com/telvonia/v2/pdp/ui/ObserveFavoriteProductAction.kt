package com.telvonia.v2.pdp.ui

class ObserveFavoriteProductAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(favoriteCodes: Set<String>) {
        // Refreshes the selected variant's favorite flag, then filters facets by favoriteCodes.
        viewModel.updateFavoriteState(viewModel.selectedVariantCode)
        viewModel.updateFilteredFacets(favoriteCodes)
    }
}
