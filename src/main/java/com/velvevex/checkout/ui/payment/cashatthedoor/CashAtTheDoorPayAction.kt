package com.velvevex.checkout.ui.payment.cashatthedoor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CashAtTheDoorPayAction(
    private val fragment: CashAtTheDoorFragment,
) : () -> Unit {
    override fun invoke() {
        // The next button is hidden before the checks, even if no payment request is sent.
        fragment.listener?.hideNextButton()

        fragment.viewModel.also {
            val cartId = it.paymentOptionsStore.getCartId()
            // Payment is sent only when both cart and store ids exist; tracking below runs either
            // way.
            if (cartId != null) {
                val storeId = it.paymentOptionsStore.getStoreId()
                if (storeId != null) {
                    it.viewModelScope.launch { it.checkoutInteractor.paymentCashOnDelivery(cartId, storeId) }
                }
            }
        }
        // Tracking runs right away, not after the payment finishes. bankName is "" when there is
        // no method or no options.
        fragment.sharedViewModel.trackPaymentMethod(
            fragment.viewModel.paymentMethodLiveData.value,
            fragment.viewModel.paymentMethodLiveData.value?.paymentOptions?.firstOrNull()?.bankName ?: "",
        )
    }
}
