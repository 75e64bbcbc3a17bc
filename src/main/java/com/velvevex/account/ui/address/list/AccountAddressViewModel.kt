/*
 * Holds the state of the address list: which address type to fetch, flags the list binding reads,
 * and the selected delivery and invoice addresses. Loading calls the checkout interactor with the
 * current addressType and the selected store id, then writes the result into dataLiveData for the
 * fragment to observe.
 */
package com.velvevex.account.ui.address.list

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di.AppResources

@HiltViewModel
class AccountAddressViewModel
@Inject
constructor(
    private val addressInteractor: CheckoutInteractor,
    sharedValues: SharedValues,
    appResources: AppResources,
    val storeInfo: StoreInfoWrapper,
) : BaseViewModel() {

    val isLoading = MutableLiveData(true)
    // Has no starting value, so readers see null until it is set; the fragment treats null as
    // delivery.
    val isInvoiceAddress = MutableLiveData<Boolean>()
    private var savedDeliveryListState: Parcelable? = null
    private var savedInvoiceListState: Parcelable? = null
    // Read on every fetch and passed to the address dialog as an ordinal, so it must be set before
    // getAddressByType is called.
    var addressType: AddressType = AddressType.DELIVERY
    val selectedDeliveryAddress = MutableLiveData<Address?>(null)
    val selectedInvoiceAddress = MutableLiveData<Address?>(null)
    val isAddressListVisible = MutableLiveData(true)
    // The list's empty message shows only while this is false.
    val isListLoading = MutableLiveData(false)

    public override suspend fun loadData() {
        getAddressByType()
    }

    fun getAddressByType() {
        viewModelScope.launch {
            // The assignment runs on the main thread because viewModelScope dispatches there. Each
            // result replaces the previous list, and if two fetches overlap, the one that finishes
            // last wins.
            dataLiveData.value = addressInteractor.getAddressByType(addressType, storeInfo.selectedStoreId)
        }
    }
}
