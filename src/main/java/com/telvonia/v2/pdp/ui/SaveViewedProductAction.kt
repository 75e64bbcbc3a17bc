/*
 * Records the item code given at construction as a viewed product, through the view model's use
 * case.
 */
package com.telvonia.v2.pdp.ui

class SaveViewedProductAction(private val viewModel: ProductDetailViewModel, private val itemCode: String) {
    suspend operator fun invoke() {
        viewModel.previouslyViewedProductsUseCase.saveViewedProduct(itemCode)
    }
}
