/*
 * Applies a product detail fetch result to the view model's state. A success fills the page, main
 * info, variant and store delivery states from the product, then uses the selected variant code to
 * report, record the viewed product, start a reviews load and update variants. Every result then
 * writes a status and shimmer flag into the basic variant state, so here an error changes only
 * that status.
 */
package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.GenericError
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import app.layout2.ProductDetailPageViewState
import app.layout2.ProductDetailStatusViewState
import app.productdetail2.ProductDetailMainInfoViewState
import app.storedelivery.StoreDeliveryPreferencesViewState
import kotlinx.coroutines.flow.update
import product.state.ProductDetail
import product.state.ProductMainInfo

internal suspend fun ProductDetailViewModel.handleProductDetailResult(result: ApiResult<ProductDetail>) {

        // Only success has work here; both error types fall through to the status update below.
        when (result) {
            is SuccessResult -> {
                val product = result.data
                productId = product.productId
                _productInfoState.value = ProductDetailPageViewState(productDetail = product)
                _productPriceState.value = ProductDetailMainInfoViewState(
                    ProductMainInfo(
                        name = product.name,
                        brand = product.brand.orEmpty(),
                        brandUrl = product.brandUrl.orEmpty(),
                        rating = product.rating,
                        installmentOptionsInfoText = product.installmentOptionsInfoText,
                        facets = product.facets,
                        productionPlace = product.productionPlace,
                        plannedDeliveryInfo = product.plannedDeliveryInfo,
                        isEmbroideryEligible = product.isEmbroideryEligible
                    )
                )
                // A null variant list is passed as empty, and the builder's selectedVariant, which
                // may be null, drives every step below.
                val allVariants = product.productVariants.orEmpty()
                val variantState = variantSelectionManager.buildAttributeState(
                    pair = null,
                    variantItems = allVariants
                )
                _variantSelectionState.value = variantState
                val selected = variantState.selectedVariant
                shareProduct(selected?.code)
                val selectedCode = selected?.code
                // The store delivery row: pickup as the chosen variant allows it (else the product), and the dates.
                _counterState.value = StoreDeliveryPreferencesViewState(
                    (selected?.availablePickup ?: product.isPickUpEnable) == true,
                    product.estimatedShipmentDateText,
                    product.estimatedPickupDateText
                )
                // Report the product view once per newly selected variant, with the search it came from
                val source = searchQuery
                // lastTrackedProductCode changes only when a report is sent. Example: results for
                // A, A, B with a query set send two reports.
                if (!source.isNullOrEmpty() && !selectedCode.isNullOrEmpty()
                    && lastTrackedProductCode != selectedCode
                ) {
                    lastTrackedProductCode = selectedCode
                    wawlabsTracker.sendProductDetailData(selectedCode, source)
                }
                if (selectedCode != null) {
                    saveViewedProduct(selectedCode)
                }
                // The last check compares the stored request with the code: a first result for A
                // fetches, a repeat for A skips, a switch to B fetches again.
                val shouldFetchReviews = product.rating?.hasRating() == true
                        && product.isReviewsEnable && selectedCode != null
                        && reviewsRepository.request?.productId != selectedCode
                if (shouldFetchReviews) {
                    // The assertion holds because shouldFetchReviews already requires selectedCode
                    // != null.
                    val productId = selectedCode!!
                    // The request starts at page 1 in the selected store. It is stored before
                    // fetching so the check above matches on the next result.
                    reviewsRepository.init(productId)
                    val productReviewsStateFlow = reviewsRepository.loadReviews()
                    fetchProductReviews(
                        productReviewsStateFlow = productReviewsStateFlow
                    )
                }
                // The two variant-type branches exclude each other: only non-size products update
                // the selected variant and report a view here.
                if (product.variantType != VariantType.SIZE_VARIANT) {
                    updateSelectedVariant(
                        item = selected
                    )
                    trackProductView(variantName = selected?.value, selectedVariantName = null)
                }
                // Size variants are built over sizeVariants, the size the server marks (the one
                // asked for) chosen.
                if (product.variantType == VariantType.SIZE_VARIANT) {
                    updateVariants(
                        pair = null,
                        variantItems = product.sizeVariants.orEmpty()
                    )
                }
                setRecommendedWidgets(product.recommendedWidgets.orEmpty())
            }
            is ErrorResult -> Unit
            is ErrorResult2.InteractorFailure -> Unit
        }
        // An ErrorResult is already an EmbroideryStatus and is kept as is; an interactor failure
        // loses its details and becomes a generic ErrorResult.
        val outcome: EmbroideryStatus = when (result) {
            is SuccessResult -> ContentStatus
            is ErrorResult -> result
            is ErrorResult2.InteractorFailure -> ErrorResult(GenericError())
            else -> throw NoWhenBranchMatchedException()
        }
        _basicVariantState.update {
            // Only content turns the shimmer off; an error keeps the previous visibility, and
            // isInitialRequest is always carried over.
            ProductDetailStatusViewState(
                status = outcome,
                isShimmerVisible = (outcome as? ContentStatus)?.let { false }
                    ?: it.isShimmerVisible,
                isInitialRequest = it.isInitialRequest
            )
        }
}
