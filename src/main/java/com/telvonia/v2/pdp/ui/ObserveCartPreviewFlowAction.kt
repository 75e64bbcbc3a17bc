package com.telvonia.v2.pdp.ui

import result.ApiResult
import i9.CartMappers
import kotlin.jvm.internal.e
import kotlinx.coroutines.flow.update

class ObserveCartPreviewFlowAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(result: ApiResult) {
        val variantCode = viewModel.selectedVariant?.code

        // Quantity is synced only when a variant is selected. Otherwise the previous quantity is
        // kept.
        if (variantCode != null) {
            viewModel.setQuantity(CartMappers.withVariantCode(result, variantCode))
        }

        val cartSummary = CartMappers.cartSummary(result)
        viewModel.cartPreviewState.update {
            val total = e.U0(cartSummary?.count)
            it.copy(total = total)
        }

        val summary = CartMappers.cartSummary(result)
        val items = summary?.items ?: mutableMapOf()
        // A null from e.c1 clears the recommended widgets instead of keeping the current ones.
        val list = e.c1(items, viewModel.recommendedWidgetsState.value.recommendedWidgets) ?: emptyList()
        viewModel.recommendedWidgetsState.update {
            it.copy(recommendedWidgets = list)
        }
    }
}
