/*
 * Handles the cart's continue action. If the loaded cart's summary allows continuing, it validates
 * the cart for checkout with the saved order note. Otherwise it shows the summary's shipping text
 * as a toast.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import kotlinx.coroutines.launch
import toast.ToastHelper

class CartShippingInfoAction(val fragment: CartFragment) : () -> Any? {
    override fun invoke(): Any? {
        // Nothing happens when no cart details, summary, shipping info or text is loaded.
        val details = fragment.viewModel.dataLiveData.value as CartDetailsEntity?
        if (details != null) {
            val summary = details.summary
            if (summary != null) {
                if (summary.isContinue) {
                    fragment.viewModel.isRefreshPending = true
                    val viewModel = fragment.viewModel
                    val isStoreSelected = fragment.viewModel.storeInfoWrapper.getIsStoreSelected()
                    val preferences = fragment.viewModel.sharedPrefsWrapper.sharedPreferences
                    // the order note is kept separately for store and market orders
                    val orderNote = if (isStoreSelected) preferences.getString("store_order_note", "")
                    else preferences.getString("market_order_note", "")
                    // isCheckout true sets checkoutPending, so the validated cart can open the
                    // delivery step; the note defaults to an empty string when none was saved.
                    viewModel.viewModelScope.launch { viewModel.validateCart(orderNote, true) }
                } else {
                    val shippingInfo = summary.shippingInfo
                    if (shippingInfo != null) {
                        val text = shippingInfo.text
                        if (text != null) {
                            fragment.context?.let {
                                // Skipped when the fragment has no context, such as after it is
                                // detached.
                                ToastHelper.makeIconToast(it, text, 0).show()
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
