package com.velvevex.product_detail.ui

import app.checkout.state.ErrorResult
import app.common.data.result.state.LoadResult
import app.common.data.result.state.LoadingCartAction
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes product detail load results into the view model. Entities are marked as liked before the
 * view model sees them.
 */
class ProductDetailResultCollector(
    storeId: String,
    private val model: ProductDetailV2ViewModel,
    productId: String?
) : FlowCollector<LoadResult<ProductDetailEntity?>> {

    override suspend fun emit(loadResult: LoadResult<ProductDetailEntity?>) {
        when (loadResult) {
            is SuccessResult -> {
                val data = loadResult.data
                val message = loadResult.message

                data?.let { entity ->
                    // Handle Liked Details
                    entity.itemList?.find { it.selected == true }?.let { selectedList ->
                        model.sharedValues.likedList?.favoriteListProductIds?.forEach { productId ->
                            if (productId.id == selectedList.itemId) {
                                entity.isLiked = true
                            }
                        }
                    }
                }

                model.handleProductDetail(data, message)
            }
            is ErrorResult -> {
                // A LoadingCartAction error is shown through addToCartState instead of the regular
                // cart error handling.
                when (loadResult.result) {
                    is LoadingCartAction -> model.addToCartState.value = true
                    else -> model.handleCartResult(loadResult.result)
                }
            }
            is ViewState -> model.handleViewState(loadResult)
        }
    }
}
