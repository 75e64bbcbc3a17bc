/*
 * Passes the received widgets to the view model to fetch their content, together with the current
 * product converted by toInsiderProduct with a second argument of 0.
 */
package com.telvonia.v2.pdp.ui

import extensions.toInsiderProduct
import widgets.ProductWidgetsState

class SetRecommendedWidgetsAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(state: ProductWidgetsState) =
        viewModel.fetchWidgetContent(
            widgets = state.widgets,
            product = toInsiderProduct(viewModel.createCartProductInfo(), 0)
        )
}
