/*
 * Turns each result of the product detail request into calls on ProductDetailV2ViewModel. A
 * success first marks the entity as liked when its selected item's id is in the shared liked list,
 * then passes data and message to handleProductDetail and saves the product as viewed; an error
 * goes to handleCartResult and a view state to handleViewState.
 */
package com.velvevex.product_detail.ui

import app.checkout.state.ErrorResult
import result.ApiResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailResultCollector(
    storeId: String,
    private val model: ProductDetailV2ViewModel,
    private val productId: String?
) : FlowCollector<ApiResult<ProductDetailEntity>> {

    override suspend fun emit(loadResult: ApiResult<ProductDetailEntity>) {
        when (loadResult) {
            is SuccessResult -> {
                val data = loadResult.data
                val message = loadResult.message

                // Only the first item with selected == true is checked, and isLiked is only ever
                // set to true here: with liked ids ["B","A"] and selected item "A" it becomes
                // true, otherwise it keeps the loaded value.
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
                // The product whose page loaded is the newest of the previously viewed products.
                if (data != null && productId != null) model.previouslyViewedProductsUseCase.saveViewedProduct(productId)
            }
            is ErrorResult -> {
                model.handleCartResult(loadResult.reason)
            }
            is ViewState -> model.handleViewState(loadResult)
        }
    }
}
