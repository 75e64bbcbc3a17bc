/*
 * Handles each result of adding to the market cart. Failures go to handleFailure, and ErrorResult2
 * is posted as an event. A success shows the server message, refreshes the cart with a progress
 * view and reports the product to Insider, using the banner item captured before the request.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.cart.BannerItemEntity
import com.useinsider.insider.Insider
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.ResponseResult
import result.SuccessResult

internal class AddToMarketCartCollector(
    private val viewModel: CartViewModel,
    private val bannerItem: BannerItemEntity?,
) : FlowCollector<ResponseResult> {
    override suspend fun emit(value: ResponseResult) {
        when (value) {
            is ErrorResult -> {
                viewModel.handleFailure(value.failure)
            }
            is SuccessResult<*> -> {
                value.data as AddItemToShoppingCartResponse
                // The message is shown before the refresh starts.
                viewModel.showMessage(value.message)

                viewModel.refreshWithProgressShowView()

                // Report the added banner product to Insider
                viewModel.marketingManager.insiderTracker()
                val insider = Insider.Instance
                // With no banner item, each field falls back to empty text, a price of 0.0 and the
                // currency TRY, so the event is still sent.
                insider.itemAddedToCart(
                    insider.createNewProduct(
                        bannerItem?.parameter.orEmpty(),
                        bannerItem?.text.orEmpty(),
                        arrayOf(""),
                        bannerItem?.imgUrl.orEmpty(),
                        bannerItem?.price?.value ?: 0.0,
                        bannerItem?.price?.firebaseCurrency ?: "TRY"
                    )
                )
            }
            is ErrorResult2 -> {
                // ErrorResult2 is posted to the view model as an event, not passed to
                // handleFailure.
                viewModel.postEvent(value)
            }
        }
    }
}
