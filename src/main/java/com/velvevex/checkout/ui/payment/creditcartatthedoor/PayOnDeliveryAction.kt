/*
 * Submits payment on delivery. It hides the parent's next button and starts
 * paymentCreditCardOnDeliveryCoroutine in the view model's scope, but only when the cart id, store
 * id and selected option code are all non-null.
 */
package com.velvevex.checkout.ui.payment.creditcartatthedoor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PayOnDeliveryAction(private val fragment: CreditCartAtTheDoorFragment) :
    () -> Unit {
    override operator fun invoke() {
        with(fragment) {
            paymentFragment?.hideNextButton()
            viewModel.run {
                val cartInfo = cartStoreInfo
                val cartId = cartInfo.getSelectedCartId()
                if (cartId != null) {
                    val storeId = cartInfo.getSelectedStoreId()
                    if (storeId != null) {
                        val code = selectedOption?.code
                        if (code != null) {
                            viewModelScope.launch {
                                paymentCreditCardOnDeliveryCoroutine(
                                    code, cartId, storeId
                                )
                            }
                        }
                    }
                }
            }
            // Tracking runs even when a check above stopped the request. The bank in the label is
            // taken from the first selected payment option, and it is empty when none is selected.
            activityViewModel.trackPaymentMethod(
                viewModel.isProcessing.value,
                "Kapıda Kredi Kartı - ${viewModel.isProcessing.value?.paymentOptions?.firstOrNull { it.isSelected }?.bankName.orEmpty()}"
            )
        }
    }
}
