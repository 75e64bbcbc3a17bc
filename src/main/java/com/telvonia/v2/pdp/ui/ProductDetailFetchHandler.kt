package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.Interactor
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import detailstate.ProductDetailState
import headerstate.ProductHeaderUiState
import kotlinx.coroutines.flow.update
import product.state.ProductDetail
import productdetail.ProductHeaderState

/**
 * Applies a product detail result. On success it rebuilds the product, header and variant state,
 * then handles analytics, reviews and widgets. The status is updated for every result kind.
 */
internal suspend fun ProductDetailViewModel.handleProductDetailResult(result: ApiResult<ProductDetail>) {

        when (result) {
            is SuccessResult -> {
                val product = result.data
                productId = product.id
                _productState.value = ProductDetailState(product = product)
                _headerState.value = ProductHeaderUiState(
                    ProductHeaderState(
                        name = product.name,
                        description = product.description.orEmpty(),
                        brand = product.brand,
                        defaultPriceInfo = product.priceInfo,
                        defaultImageUrls = product.imageUrls,
                        rating = product.rating
                    )
                )
                val allVariants = product.variants.orEmpty()
                // With no prior selection, the use case picks the initial variant from the full
                // list. A null variants list is treated as empty.
                val variantState = variantSelectionUseCase.buildState(
                    selected = null,
                    variants = allVariants
                )
                _selectedVariantState.value = variantState
                val selected = variantState.selectedVariant
                fetchProductDetailUpdateFavorite(selected?.code)
                val selectedCode = selected?.code
                // Report the product view once per newly selected variant
                val source = productSource
                if (!source.isNullOrEmpty() && !selectedCode.isNullOrEmpty()
                    && lastTrackedProductCode != selectedCode
                ) {
                    // The code is stored before tracking, so a repeated result for the same
                    // variant is not reported twice.
                    lastTrackedProductCode = selectedCode
                    productAnalytics.trackProductDetailView(selectedCode, source)
                }
                if (selectedCode != null) {
                    saveViewedProduct(selectedCode)
                }
                // Reviews are fetched only when the product has a rating and reviews and a variant
                // is selected. They are also skipped if the last review request was already for
                // this code, so reloading the same variant does not refetch.
                val shouldFetchReviews = product.rating?.hasRating() == true
                        && product.hasReviews && selectedCode != null
                        && reviewsRepository.lastRequest?.productId != selectedCode
                if (shouldFetchReviews) {
                    // This cannot be null here because shouldFetchReviews requires a non-null
                    // selectedCode.
                    val productId = selectedCode!!
                    val sort = reviewsRepository.preferences.reviewSort().orEmpty()
                    // The request starts at page 1 with the saved sort, or an empty sort if none
                    // is saved. It is stored before fetching so the check above matches on the
                    // next result.
                    reviewsRepository.lastRequest = ProductReviewsRequest(1, null, sort, productId)
                    val productReviewsStateFlow = reviewsRepository.productReviewsFlow()
                    fetchProductReviews(
                        productReviewsStateFlow = productReviewsStateFlow
                    )
                }
                // Non-size variants apply the selection and view tracking right away.
                if (product.variantType != VariantType.SIZE_VARIANT) {
                    onVariantSelected(
                        variant = selected
                    )
                    trackViewItem(variantCode = selected?.name, ecommerceStatus = null)
                }
                // Size variants are reset over sizeVariants with no size selected.
                if (product.variantType == VariantType.SIZE_VARIANT) {
                    updateVariantState(
                        selected = null,
                        variants = product.sizeVariants.orEmpty()
                    )
                }
                setRecommendedWidgets(product.widgets.orEmpty())
            }
            is ErrorResult -> Unit
            is Interactor.InteractorFailure -> Unit
        }
        val outcome: InteractorOutcome = when (result) {
            is SuccessResult -> InteractorOutcome.Success
            is ErrorResult -> InteractorOutcome.Error(result.reason)
            is Interactor.InteractorFailure -> InteractorOutcome.Failure
        }
        _productDetailStatus.update {
            it.copy(
                status = outcome,
                isLoading = (outcome as? InteractorOutcome.Success)?.let { false }
                    ?: it.isLoading,
                productRegistrationEnabled = productDetailRepository.isProductRegistrationEnabled
            )
        }
}
