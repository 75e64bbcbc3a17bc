/*
 * Loads a store's addresses of one type into dataLiveData, marks the chosen delivery or invoice
 * address in that list, and sends a tapped address to the checkout for the cart. The store id is
 * storeId when set, and storeInfo.selectedStoreId otherwise. With neither, loadData and
 * setSelectedAddressData do nothing. The flow is updateAddressSelection, then
 * setSelectedAddressData, then SelectedAddressCollector. That collector's write to addressSaved is
 * what moves chosenAddress into addressLiveData.
 */
package com.velvevex.common.dialog.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import checkout.request.AddressRequest
import com.velvevex.repository.model.dto.SetCheckoutAddressDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetAddressByTypeInteractor
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.hybrisdto.GetAddressByTypeDto
import com.velvevex.repository.shared.StoreInfoWrapper
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrderAddressByTypeViewModel @Inject constructor(
    val addressInteractor: GetAddressByTypeInteractor,
    val checkoutAddressInteractor: CheckoutInteractor,
    val storeInfo: StoreInfoWrapper
) : BaseViewModel() {
    var addressType: String? = null
    var forceRefresh = false
    var selectedDeliveryAddress: Address? = null
    var selectedInvoiceAddress: Address? = null
    var selectedAddressId: String? = null
    var storeId: String? = null
    var pendingAddressType: String? = null
    val addressLiveData = MutableLiveData<Address>()
    override suspend fun loadData() {
        val id = storeId ?: storeInfo.selectedStoreId
        if (id != null) {
            // Nothing loads while addressType is null. forceRefresh goes to the interactor with
            // the request.
            if (addressType != null) addressInteractor(
                GetAddressByTypeInteractor.GetAddressByTypeParams(
                    GetAddressByTypeDto(id, addressType!!), forceRefresh
                )
            ).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        dataLiveData.value = result.data
                        // This must follow the assignment above, because markSelectedAddresses
                        // reads the list back from dataLiveData.
                        markSelectedAddresses()
                    }
                    is ErrorResult -> {
                        errorLiveData.value = result.reason
                    }
                    else -> return@collect
                }

            }
        }
    }

    /**
     * Each pass rewrites isSelected on every item, so the invoice pass runs last and wins. For
     * example, with delivery id "A" and invoice id "B", only B ends up selected. With neither
     * address set, the flags stay as they are.
     */
    fun markSelectedAddresses() {
        selectedDeliveryAddress?.let { address ->
            (dataLiveData.value as AccountAddressEntity?)?.addressList?.forEach { listItem ->
                listItem.isSelected = address.id == listItem.id
            }
        }
        selectedInvoiceAddress?.let { address ->
            (dataLiveData.value as AccountAddressEntity?)?.addressList?.forEach { listItem ->
                listItem.isSelected = address.id == listItem.id
            }
        }
    }

    /** Only the address at [position] of the list is marked as selected. */
    fun markSelectedAddress(position: Int) {
        (dataLiveData.value as AccountAddressEntity?)?.addressList?.forEachIndexed { index, listItem ->
            listItem.isSelected = index == position
        }
    }

    /** The address tapped in the list: the cart gets it for [addressType]; addressLiveData has it once the server does. */
    fun updateAddressSelection(address: Address) {
        // This is stored before the request starts, so addressSaved has the address to publish
        // when the server's answer comes in.
        chosenAddress = address
        setSelectedAddressData(address.id, addressType.orEmpty())
    }

    /** The address of the latest updateAddressSelection; SelectedAddressCollector's addressSaved hands it to addressLiveData. */
    private var chosenAddress: Address? = null
    /**
     * setValue never calls super, so this LiveData's own value never changes and its observers are
     * not notified. Any value written, even false or null, only republishes chosenAddress.
     */
    val addressSaved = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            addressLiveData.value = chosenAddress
        }
    }

    fun handleResponseMessage(message: Any?) = postMessage(message as BaseResponseMessage?)

    fun failure(error: Any?) {
        // Errors that are not ErrorData are dropped without being shown.
        if (error is ErrorData) postError(error)
    }

    fun setSelectedAddressData(addressId: String, addressType: String) {
        val id = storeId ?: storeInfo.selectedStoreId
        if (id != null) {
            // The collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                // The cart is the one the dialog was opened for (its selectedCartId).
                checkoutAddressInteractor(AddressRequest(SetCheckoutAddressDto(addressId, id, cartId = selectedAddressId), addressType))
                    .collect(SelectedAddressCollector(this@OrderAddressByTypeViewModel))
            }
        }
    }

}
