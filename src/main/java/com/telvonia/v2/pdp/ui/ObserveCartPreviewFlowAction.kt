/*
 * Applies a cart preview result to the product page state: the selected variant's quantity, the
 * total cart product count, and each recommended product's in-cart quantity. A null result, a
 * non-Success result, or data that is not a CartPreview is treated as an empty cart, so every
 * count becomes 0.
 */
package com.telvonia.v2.pdp.ui

import app.cart2.CartPreview
import app.checkout.state.Result
import app.checkout.state.Success
import app.home.widget.WidgetProductContent
import app.ui.helpers2.unboxIntOrZero
import kotlinx.coroutines.flow.update

class ObserveCartPreviewFlowAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(result: Result?) {
        val variantCode = viewModel.productVariantItem?.code

        // Without a selected variant, its quantity is left as it was.
        if (variantCode != null) {
            viewModel.updateQuantity(((result as? Success)?.data as? CartPreview)?.quantitiesInCartByProductIds?.get(variantCode)?.quantity.unboxIntOrZero())
        }

        val cartSummary = (result as? Success)?.data as? CartPreview
        viewModel.cartPreviewState.update {
            // A missing total count becomes 0.
            val total = cartSummary?.totalProductCount.unboxIntOrZero()
            it.copy(productCount = total)
        }

        val summary = (result as? Success)?.data as? CartPreview
        val items = summary?.quantitiesInCartByProductIds ?: mutableMapOf()
        // Each recommended product shows the quantity the cart holds of it, 0 when it holds none.
        val list = viewModel.recommendedWidgetsState.value.widgets.map { widget ->
            widget.copy(productContents = widget.productContents?.map { product ->
                if (product is WidgetProductContent) product.copy(quantityInCart = items[product.productId]?.quantity.unboxIntOrZero()) else product
            })
        }
        viewModel.recommendedWidgetsState.update {
            it.copy(widgets = list)
        }
    }
}
