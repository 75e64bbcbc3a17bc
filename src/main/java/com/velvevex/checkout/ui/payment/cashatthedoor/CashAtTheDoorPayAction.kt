/*
 * Runs the cash-at-the-door payment when invoked. It hides the parent's next button, sends the
 * cash-on-delivery request if a cart and a store are selected, and reports the chosen payment
 * method to the shared analytics view model.
 */
package com.velvevex.checkout.ui.payment.cashatthedoor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCashOnDeliveryInteractor.CashOnDeliveryRequest
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.CashOnDeliveryDto

class CashAtTheDoorPayAction(
    private val fragment: CashAtTheDoorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.listener?.hideNextButton()

        fragment.viewModel.also {
            val cartId = it.paymentOptionsStore.getSelectedCartId()
            // If either id is null, no request is sent and no error is shown. The analytics call
            // below still runs.
            if (cartId != null) {
                val storeId = it.paymentOptionsStore.getSelectedStoreId()
                if (storeId != null) {
                    // Launched in the view model's scope, so the request follows the view model's
                    // lifetime rather than the fragment view's.
                    it.viewModelScope.launch {
                        it.checkoutInteractor.execute(CashOnDeliveryRequest(CashOnDeliveryDto(cartId, PaymentTypes.CASH_AT_THE_DOOR.type, storeId)))
                            .collect(PaymentResultCollector(it))
                    }
                }
            }
        }
        // Runs as soon as the launch returns, before any payment result arrives. bankName becomes
        // "" when there is no method, no options, or no first option.
        fragment.sharedViewModel.trackPaymentMethod(
            fragment.viewModel.paymentMethodLiveData.value,
            fragment.viewModel.paymentMethodLiveData.value?.paymentOptions?.firstOrNull()?.bankName ?: "",
        )
    }
}
