package com.velvevex.checkout.ui.delivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.checkout.Cargo
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.checkout.ExpressDeliveryEntity
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.useinsider.insider.Insider
import kotlinx.coroutines.launch
import app.common.runnable.StorePreferences
import app.common.util.EventTrigger
import app.di.AppResources
// Kept out: app.market.display.MarketNameResolver can't be made to compile (see the README):
// import app.market.display.MarketNameResolver
import app.store2.StoreUtils

/**
 * Holds the delivery choices from the latest CheckDeliveryPage and mirrors the flags the screen
 * observes into LiveData.
 */
class DeliveryViewModel(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val deliveryRepository: AppResources,
    private val pageDataSource: StorePreferences,
    val cargoInteractor: CheckoutInteractor,
    private val pickUpInteractor: CheckoutInteractor,
    val timeSlotInteractor: CheckoutInteractor,
    val sharedValues: SharedValues,
    private val analyticsTracker: MarketingManager,
    private val storeValidator: StoreUtils,
    // Kept out: app.market.display.MarketNameResolver can't be made to compile (see the README):
    // private val checkoutRepository: MarketNameResolver,
    private val storeDomain: StoreUseCase,
    // Sets the cargo chosen in the cargo sheet on the cart (payment/v1/setCargo).
    val cargoSetInteractor: CheckoutInteractor
) : BaseViewModel() {

    var pickUpDeliveryPerson: PickUpDeliveryPerson? = null
    var cargo: Cargo? = null
    var timeSlot: TimeSlotUi? = null
    var expressDelivery: ExpressDeliveryEntity? = null
    var shippingAddress: Address? = null
    var billingAddress: Address? = null
    // The page's delivery and billing addresses, which the address dialog opens with marked.
    val selectedAddress: Address? get() = shippingAddress
    val selectedAddressId: Address? get() = billingAddress
    val pickUpLiveData: MutableLiveData<PickUpDeliveryPerson?> = MutableLiveData()
    val timeSlotLiveData: MutableLiveData<TimeSlotUi?> = MutableLiveData()
    var parentOrder: Boolean? = false
    val hasPickUpPointLiveData = MutableLiveData(false)
    val onlyPickUpLiveData = MutableLiveData(false)
    val addressLiveData = MutableLiveData<Address?>()
    val cargoLiveData = MutableLiveData<Cargo?>()
    val loadingLiveData = MutableLiveData(false)
    // BaseViewModel's errorLiveData serves: a second one of another type can't stand beside it.
    // val errorLiveData = MutableLiveData<Any?>()
    val loadingEvent = EventTrigger()
    val marketSelectionEvent = EventTrigger()

    // The delivery page as the server last gave it, and whether the user is still in checkout.
    val deliveryPage = MutableLiveData<CheckDeliveryPage?>()
    // The page's load error, which the delivery step observes.
    val pageError = MutableLiveData<String?>()
    var checkoutInProgress = false

    // The validation's answer: a warning to show (validationResult) or, with none, the message of
    // a passed validation (responseMessage).
    val validationResult = MutableLiveData<ValidateDeliveryEntity?>()
    val responseMessage = MutableLiveData<BaseResponseMessage?>()

    // The page's cargo, which the cargo sheet opens with marked; the sheet's events: cargoEvent
    // opens it, cargoDialogEvent first warns that insurance and cargo exclude each other.
    val selectedCargo: Cargo? get() = cargo
    var cargoSelectionPending = false
    val cargoEvent = CargoEvent()
    val cargoDialogEvent = CargoEvent()
    val storeHelper: StoreInfoWrapper get() = storeInfoWrapper
    val tokenHolder: TokenInfoWrapper get() = tokenInfoWrapper
    // The app's preferences, which keep whether the user is in checkout.
    val sharedPreferencesManager: StorePreferences get() = pageDataSource

    // The page's pick-up points: the first one's text, whether the pick-up option is among them,
    // and the name of the person who picks the order up.
    val pickUpText = MutableLiveData<String?>()
    val pickUpSelected = MutableLiveData(false)
    val deliveryPersonName = MutableLiveData<String>()

    private var shouldTrackDelivery = false
    private var marketAddressHandled = false

    /**
     * Nothing loads while no store is selected. The fetch runs in viewModelScope, so it is
     * cancelled along with this view model.
     */
    override suspend fun loadData() {
        storeInfoWrapper.selectedStoreId?.also {
            shouldTrackDelivery = true
            viewModelScope.launch {
                fetchDeliveryPageData(this@DeliveryViewModel, it)
            }
        }
    }

    /**
     * Sends one delivery-page signal to each tracker. A null event becomes an empty "cargo"
     * parameter.
     */
    fun trackDeliveryPage(event: String?) {
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        Insider.Instance.tagEvent("checkout_delivery_page")
            .addParameterWithString("cargo", event.orEmpty())
            .build()
    }

    fun getSelectedStoreName() = storeDomain.getSelectedCartId().orEmpty()

    fun setDeliveryData(deliveryData: CheckDeliveryPage) {
        this.pickUpDeliveryPerson = deliveryData.ohPickUpDeliveryPerson
        this.cargo = deliveryData.cargo
        // A pickup time slot takes precedence over the regular time slot when both are present.
        this.timeSlot = deliveryData.pickUpTimeSlot ?: deliveryData.timeSlot
        this.expressDelivery = deliveryData.expressDelivery
        this.shippingAddress = deliveryData.shippingAddress
        // A market order with an address but no delivery option yet asks for a selection once
        if (shippingAddress != null) {
            if (
                timeSlot == null &&
                expressDelivery == null &&
                !marketAddressHandled &&
                storeInfoWrapper.selectedStoreType.isMarket()
            ) {
                // Set before firing so that later page data in the same state cannot prompt again
                // while this view model lives.
                marketAddressHandled = true
                marketSelectionEvent.call()
            }
        }
        this.billingAddress = deliveryData.billingAddress
        this.parentOrder = deliveryData.parentOrder
        this.hasPickUpPointLiveData.value = deliveryData.ohPickUpPoint != null
        // A missing isOnlyPickUp is treated as false.
        this.onlyPickUpLiveData.value = deliveryData.isOnlyPickUp ?: false

        if (shouldTrackDelivery) {
            if (onlyPickUpLiveData.value == true) {
                if (storeInfoWrapper.getIsStoreSelected() || deliveryData.pickUpTimeSlot != null) {
                    trackDeliveryPage("Pickup")
                }
            } else {
                deliveryData.cargo?.also {
                    trackDeliveryPage(it.name)
                }
                deliveryData.ohDeliveryPrice?.also {
                    trackDeliveryPage(it.name)
                }
            }

            shouldTrackDelivery = false
        }
    }

    /** The cargo of [cargoCode] is set on the cart; the step shows the server's page for it. */
    fun setCargoData(cargoCode: String) {
        cargoSelectionPending = false
        storeInfoWrapper.selectedStoreId?.also {
            viewModelScope.launch {
                setCargo(this@DeliveryViewModel, it, cargoCode)
            }
        }
    }

    fun validateDeliveryPage() {
        // Without a pickup point, validation is sent with these empty strings rather than nulls.
        var firstName: String? = ""
        var lastName: String? = ""
        var phoneNumber: String? = ""

        if (hasPickUpPointLiveData.value == true) {
            pickUpDeliveryPerson?.also {
                firstName = it.firstName
                lastName = it.lastName
                phoneNumber = it.phone
            } ?: run {
                firstName = tokenInfoWrapper.tokenLiveData.value?.firstName
                lastName = tokenInfoWrapper.tokenLiveData.value?.lastName
                phoneNumber = tokenInfoWrapper.tokenLiveData.value?.phoneNumber
            }
        }

        // Validation is skipped entirely when no store is selected.
        storeInfoWrapper.selectedStoreId?.also {
            viewModelScope.launch {
                deliveryPageValidation(this@DeliveryViewModel, it, firstName, lastName, phoneNumber)
            }
        }
    }

    /**
     * A null address always passes. For market stores, the address's store name must pass
     * isMarketStoreName, and a null store is checked as an empty string.
     */
    fun isStoreAddressValid(selectedAddress: Address?): Boolean {
        return selectedAddress?.let {
            when (storeInfoWrapper.selectedStoreType.isMarket()) {
                true -> storeValidator.isMarketStoreName(selectedAddress.store.orEmpty())
                false -> true
            }
        } ?: run {
            true
        }
    }
}
