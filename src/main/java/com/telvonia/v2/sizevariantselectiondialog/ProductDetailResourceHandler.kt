package com.telvonia.v2.sizevariantselectiondialog

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import hq.ContentState
import app.checkout.state.LoadingState
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import product.state.ProductDetail

class ProductDetailResourceHandler(
    private val resource: ApiResult<ProductDetail>,
    private val viewModel: SizeVariantSelectionViewModel,
) {
    /**
     * Only SuccessResult changes view model state. Error results leave content and loading as they
     * were, and any other ApiResult throws.
     */
    fun handle() {
        when (resource) {
            is SuccessResult -> {
                val data = resource.data
                // A null variant list from the API is passed as empty.
                val (selectedVariant, variantIndex, variants) = viewModel.variantSelector
                    .select(viewModel.arguments.variantIndex to viewModel.arguments.variant,
                        variants = data.variants ?: emptyList())
                val productHeaderInfo = ProductHeaderInfo(title = data.name,
                    brandName = data.brand.firstOrNull(),
                    listPrice = data.listPrice,
                    rating = data.rating)
                // Replacing contentState triggers the view model's collector, which updates
                // selectedVariant and sheetState.
                viewModel.contentState.value = ContentState(isEditable = viewModel.arguments.isEditable,
                    variant = selectedVariant,
                    variants = variants,
                    productHeaderInfo = productHeaderInfo,
                    variantIndex = variantIndex)
                viewModel.loadingState.update { LoadingState(false) }
            }
            is ErrorResult -> Unit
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
