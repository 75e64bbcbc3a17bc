package com.telvonia.v2.sizevariantselectiondialog

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import app.checkout.state.ContentStatus
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import product.state.ProductDetail
import product.detail.ProductDetailBottomBoxViewState
import sizevariant.SizeVariantSelectionStatusViewState
import sizevariant.SizeVariantSelectionViewState

class ProductDetailResourceHandler(
    private val resource: ApiResult<ProductDetail>,
    private val viewModel: SizeVariantSelectionViewModel,
) {
    /**
     * A SuccessResult shows the sizes; an ErrorResult becomes the status, so the sheet shows its
     * error page with the retry button. Content and isInitialRequest stay as they were on an error,
     * an ErrorResult2.Failure changes nothing, and any other ApiResult throws.
     */
    fun handle() {
        when (resource) {
            is SuccessResult -> {
                val data = resource.data
                // A null variant list from the API is passed as empty. The sheet opens with no size
                // chosen.
                val variants = data.sizeVariants ?: emptyList()
                val productHeaderInfo = ProductHeaderInfo(productName = data.name,
                    brandName = data.brand,
                    rating = data.rating)
                viewModel._productDetailUiState.value = SizeVariantSelectionViewState(null, variants, productHeaderInfo, 0)
                // Until a size is chosen the box shows the product's stock: "Notify me" only when no size is in stock.
                val inStock = variants.firstOrNull { it.isInStock }
                viewModel._cartPreviewUiState.value = ProductDetailBottomBoxViewState(inStock?.priceEntity, inStock?.pricePromotionText, inStock != null)
                viewModel._selectionUiState.update { SizeVariantSelectionStatusViewState(ContentStatus, false) }
            }
            is ErrorResult -> viewModel._selectionUiState.update { it.copy(status = resource) }
            is ErrorResult2.Failure -> Unit
            else -> throw IllegalStateException()
        }
        // The outcome is built for each resource but not passed on.
        when (resource) {
            is SuccessResult -> InteractorOutcome.Success
            is ErrorResult -> InteractorOutcome.Error(resource.error)
            is ErrorResult2.Failure -> InteractorOutcome.Failure
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
