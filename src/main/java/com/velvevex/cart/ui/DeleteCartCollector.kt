/*
 * Handles the result of deleting a whole cart. On success it reports the removed items to
 * Firebase, Adjust, Insider and the cart tracker, then updates the cart. Errors are routed by type
 * to errorLiveData, showError or postEvent. The item list comes from the caller, so the analytics
 * describe whatever the caller passed in.
 */
package com.velvevex.cart.ui

import result.ApiResult
import result.ErrorCode607Result
import app.checkout.state.ErrorResult
import result.SuccessResult
import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.useinsider.insider.Insider
import analytics.toFirebaseItem

internal class DeleteCartCollector<T>(private val model: CartViewModel, private val items: List<ProductItemEntity>?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val apiResult = value as ApiResult<CartDetailsEntity>
        when (apiResult) {
            is SuccessResult -> {
                // A null item list is treated as empty, which gives an empty items array and the
                // TRY currency fallback.
                val itemList = items ?: emptyList()
                // Read from cartLiveData before updateCart is called below.
                val amount = model.cartLiveData.value?.summary?.amount
                val marketingManager = model.marketingManager
                val firebaseAnalytics = marketingManager.firebase.firebaseAnalytics
                // Starts as empty bundles, then each slot is replaced in order by the Firebase
                // form of the matching item.
                val bundleArray = Array(itemList.size) { Bundle() }
                for ((index, item) in itemList.withIndex()) {
                    bundleArray[index] = item.toFirebaseItem()
                }
                val paramsBuilder = ParametersBuilder()
                paramsBuilder.param("currency", itemList.firstOrNull()?.priceFormat?.firebaseCurrency ?: "TRY")
                // Commas are turned into decimal points, so "12,50" is logged as 12.5, and a
                // missing amount is logged as 0.0.
                paramsBuilder.param("value", amount?.replace(",", ".")?.toDouble() ?: 0.0)
                paramsBuilder.param("items", bundleArray)
                firebaseAnalytics.logEvent("remove_from_cart", paramsBuilder.bundle)
                val adjust = marketingManager.adjust
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                val insider = marketingManager.insider
                Insider.Instance.cartCleared()
                val isStoreSelected = model.storeInfoWrapper.isStoreSelected
                val cartTracker = model.cartTracker
                cartTracker.trackCartCleared("", isStoreSelected)
                model.updateCart(apiResult.data, apiResult.message)
            }
            is ErrorResult -> {
                val reason = apiResult.reason
                // An ErrorCode607Result goes to errorLiveData, and every other reason goes to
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
