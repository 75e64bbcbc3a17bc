/*
 * Function object that builds the MasterPass card fetch, wraps it with the view model's loading
 * handling and launches it in the view model scope.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn

class MasterPassOtpActionReference(
    private val receiver: CreditCardViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.wrapWithLoading(receiver.fetchMasterPassCards()).safeLaunchIn(receiver.viewModelScope)
    }
}
