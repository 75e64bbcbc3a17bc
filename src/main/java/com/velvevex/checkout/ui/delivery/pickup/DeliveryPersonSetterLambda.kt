/*
 * Wraps the chosen person's name and phone as a function of storeId and cartId. When invoked, it
 * starts setDeliveryPerson in viewModelScope, so the work is cancelled once the view model is
 * cleared.
 */
package com.velvevex.checkout.ui.delivery.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.pickupuser.ChangePickupUserViewModel

internal class DeliveryPersonSetterLambda(
    val viewModel: ChangePickupUserViewModel,
    val userFirstName: String,
    val userLastName: String,
    val userPhone: String?
) : (String, String) -> Unit {
    override fun invoke(storeId: String, cartId: String) {
        viewModel.viewModelScope.launch {
            viewModel.setDeliveryPerson(storeId, cartId, userFirstName, userLastName, userPhone)
        }
    }
}
