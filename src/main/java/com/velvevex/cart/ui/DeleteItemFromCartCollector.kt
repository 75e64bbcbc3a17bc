/*
 * Handles the result of removing one item from the cart. On success it logs the removal to
 * Firebase, Adjust and Insider when the removed item is known, updates the cart, and can then
 * start adding the product to favorites. Errors are routed by type to errorLiveData, showError or
 * postEvent.
 */
package com.velvevex.cart.ui

import result.ApiResult
import result.ErrorCode607Result
import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.onEachSuccessMessage
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.useinsider.insider.Insider
import analytics.toFirebaseItem
import analytics.toPriceValue

internal class DeleteItemFromCartCollector<T>(
    private val model: CartViewModel,
    private val cartItem: ProductItemEntity?,
    private val addToFavorites: Boolean,
    private val product: ProductItemEntity,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val apiResult = value as ApiResult<CartDetailsEntity>
        when (apiResult) {
            is SuccessResult -> {
                // Analytics run only when the caller found the item in the cart; a null cartItem
                // skips them, but the cart is still updated.
                cartItem?.let { item ->
                    val marketingManager = model.marketingManager
                    val firebaseAnalytics = marketingManager.firebase.firebaseAnalytics
                    // The price value depends on the item's qtype, with an empty qtype used when
                    // none is set, and a null result is logged as 0.0.
                    val value = item.priceFormat?.value?.toPriceValue(item.qtype ?: "")
                    val paramsBuilder = ParametersBuilder()
                    paramsBuilder.param("currency", item.priceFormat?.firebaseCurrency ?: "TRY")
                    paramsBuilder.param("value", value ?: 0.0)
                    paramsBuilder.param("items", arrayOf(item.toFirebaseItem()))
                    firebaseAnalytics.logEvent("remove_from_cart", paramsBuilder.bundle)

                    val adjust = marketingManager.adjust
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                    val insider = marketingManager.insider
                    Insider.Instance.itemRemovedFromCart(item.itemId)
                }
                model.updateCart(apiResult.data, apiResult.message)
                // Launched in viewModelScope rather than awaited, so emit returns without waiting
                // for the favorite call; a missing productId is sent as an empty string.
                if (addToFavorites) {
                    val productId = product.productId ?: ""
                    // Successful favorite results go to AddFavoriteProductAction with the product,
                    // and success messages go to AddFavoriteProductHandler.
                    model.favoriteUseCase.observeFavorite(productId)
                        .onEachSuccess(AddFavoriteProductAction(model, product))
                        .onEachSuccessMessage(AddFavoriteProductHandler(model))
                        .safeLaunchIn(model.viewModelScope)
                }
            }
            is ErrorResult -> {
                val reason = apiResult.reason
                // An ErrorCode607Result is sent to errorLiveData instead of being shown through
                // showError.
                if (reason is ErrorCode607Result) {
                    model.errorLiveData.l(true)
                } else {
                    model.showError(reason)
                }
            }
            is ErrorResult2 -> {
                model.postEvent(apiResult)
            }
        }
    }
}
