package com.velvevex.checkout.ui.payment

import com.velvevex.repository.interactors.base.ErrorResult2
import androidx.lifecycle.MutableLiveData
import app.checkout.state.ServerMessageError

import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentTypesInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import app.di.AppResources
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentViewModel(
    private val paymentTypesInteractor: GetCheckoutPaymentTypesInteractor,
    private val storeInfoWrapper: StoreInfoWrapper,
    resourceProvider: AppResources,
    sharedValues: SharedValues,
    private val marketingManager: MarketingManager
) : BaseViewModel() {

    val paymentTypes = MutableLiveData<List<PaymentTypeItemEntity>>()

    private val paymentTypeItems = ArrayList<PaymentTypeItemEntity>()

    var selectedPaymentType: String? = null
    var deliveryPage: CheckDeliveryPage? = null
    var pickupSelected: Boolean = false
    var isLoading: Boolean = false
    /** Whether the cart pays with a shopping card, as the mobile payment page last reported it. */
    var shoppingCardMode: Boolean = false

    /**
     * Receives paymentItems itself, not a copy, from PaymentFragmentHandler.
     */
    val paymentTypesLiveData = MutableLiveData<ArrayList<PaymentTypeItemEntity>>()
    /**
     * Cleared and refilled in place on each payment type response.
     */
    val paymentItems = ArrayList<PaymentTypeItemEntity>()
    var selected = false
    /** A payment types request the server refused because the cart changed (its 388 message). */
    val cartUpdatedErrorLiveData = MutableLiveData<ServerMessageError>()

    /**
     * Nothing loads here. Payment types are fetched only through getPaymentMethods.
     */
    override suspend fun loadData() {
    }

    /**
     * The payment types the server offers for the selected cart of [totalPrice].
     */
    fun getPaymentMethods(totalPrice: Double?) = viewModelScope.launch {
        // storeId falls back to an empty string when no store is selected. When the market is
        // selected, the pickup flag comes from the store wrapper and pickupSelected is ignored.
        paymentTypesInteractor.execute(
            GetCheckoutPaymentTypesInteractor.PaymentTypesRequest(
                StoreCartIdDto(
                    storeId = storeInfoWrapper.selectedStoreId ?: "",
                    cartTotal = totalPrice,
                    forPickup = if (storeInfoWrapper.isMarketSelected) storeInfoWrapper.isMarketPickup else pickupSelected
                )
            )
        ).collect(PaymentStatusCollector(this@PaymentViewModel))
    }

    /** A v2 event in place of a result: no connection, or the failure's error. */
    fun onErrorResult(result: ErrorResult2) = postErrorResult(result)
}
