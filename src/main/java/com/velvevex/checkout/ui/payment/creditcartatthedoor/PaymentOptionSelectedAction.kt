/*
 * Handles a tap on a payment option. It stores the option in the view model and, when cart id,
 * store id and option code are all known, launches selectPaymentOpetionCoroutine. It then marks
 * the matching rows of the bank list as selected.
 */
package com.velvevex.checkout.ui.payment.creditcartatthedoor

import androidx.lifecycle.viewModelScope
import com.velvevex.checkout.R
import com.velvevex.repository.model.hybrisentities.PaymentOption
import kotlinx.coroutines.launch

class PaymentOptionSelectedAction(
    val fragment: CreditCartAtTheDoorFragment,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        // The cast throws when value is null or is not a PaymentOption.
        val option = value as PaymentOption
        with(fragment) {
            viewModel.selectedOption = option
            viewModel.run {
                val selectedOption = selectedOption
                if (selectedOption != null) {
                    val cartInfo = cartStoreInfo
                    val cartId = cartInfo.getSelectedCartId()
                    if (cartId != null) {
                        val storeId = cartInfo.getSelectedStoreId()
                        if (storeId != null) {
                            val paymentCode = selectedOption.code
                            if (paymentCode != null) {
                                viewModelScope.launch {
                                    selectPaymentOpetionCoroutine(
                                        cartId, paymentCode, storeId
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With no option chosen, the error text is pushed through loading, which the
                    // page observes as an error.
                    loading.setValue(resourceProvider.getString(R.string.bank_choose_selection_error))
                }
            }
            // Every row whose code equals the tapped option's code becomes selected and every
            // other row is cleared, so rows that share a code are all selected.
            paymentOptionsHolder.collection.forEach {
                it.isSelected = it.code == option.code
            }
            // Reassigning the list notifies the adapter of the new selection.
            paymentOptionsHolder.collection = paymentOptionsHolder.collection
        }
        // The Any? return type needs a value, so the function returns Unit.
        return Unit
    }
}
