/*
 * Builds a delivery-address request for the selected store and cart, hands it to the checkout
 * interactor and collects the resulting flow, so the caller suspends until it completes.
 */
package com.velvevex.repository.domain.checkout.address.shippingaddress

import checkout.request.AddressRequest
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.dto.SetCheckoutAddressDto
import com.velvevex.repository.model.enums.AddressType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class SendShippingAddressRequestUseCase(
    val checkoutInteractor: CheckoutInteractor,
    val storeContext: StoreUseCase
) {

    suspend fun sendCheckoutShippingAddressRequest(address: String) {
        // Suspends for 200 ms before the store and cart ids are read.
        delay(200)
        // A missing store id becomes an empty string, and the cart id is passed on unchanged.
        val setCheckoutAddressDto = SetCheckoutAddressDto(
            addressId = address,
            storeId = storeContext.getSelectedStoreId() ?: "",
            cartId = storeContext.getSelectedCartId()
        )
        checkoutInteractor.invoke(
            params = AddressRequest(
                address = setCheckoutAddressDto,
                addressType = AddressType.DELIVERY.type
            )
        ).collect()
    }
}
