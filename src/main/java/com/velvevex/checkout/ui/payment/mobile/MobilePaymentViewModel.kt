/*
 * Holds the screen state for paying with a mobile method and reports each network outcome to the
 * UI as a one-off event. Request methods read the store, cart and market code from
 * mobilePaymentUseCase.storeUseCase and run an interactor flow. They turn each SuccessResult,
 * ErrorResult or InteractorFailure into a MobilePaymentEvent on eventChannel, which the screen
 * reads through eventFlow. The gift card refund path instead writes LiveData fields directly, and
 * updatePriceFromSummary rewrites totalPrice in place. Handlers for the finalize, payment and
 * payment option results are extension functions on this class and share the same channel.
 */
package com.velvevex.checkout.ui.payment.mobile

import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.data.safeLaunchIn
import usecase.MobilePaymentUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOption
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import livedata.toMutableLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import provider.ResourceProvider
import textspan.setColorSpan
import textspan.setStyleSpan

class MobilePaymentViewModel(
    val storeInfo: StoreInfoWrapper,
    val resourceProvider: ResourceProvider,
    interactor: GetCheckoutPaymentMethodInteractor,
    val cancelRefundInteractor: CancelRefundInteractor,
    val mobilePaymentUseCase: MobilePaymentUseCase
) : BaseViewModel<PaymentOrderEntity>() {

    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val giftCardSummaries = MutableLiveData<List<GiftCardOrChequeSummary>?>()
    /**
     * isProcessing starts with no value, unlike isLoading and isVisible.
     */
    val isProcessing = MutableLiveData<Boolean>()
    val isVisible = MutableLiveData(true)
    /**
     * updatePriceFromSummary only edits the PriceEntity already held here, so summary updates have
     * no effect while totalPrice holds null.
     */
    val totalPrice = MutableLiveData<PriceEntity?>()
    val orderNumber = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val userMessage = "".toMutableLiveData()
    val termsCheckedState = MutableLiveData<Boolean>().apply { value = false }

    val paymentMethod = MutableLiveData<PaymentMethodEntity>()
    val termsText = MutableLiveData<Spannable>().apply {
        val termsContent = resourceProvider.getString(R.string.credit_cart_accept_terms_content)
        val coloredText = resourceProvider.getString(R.string.credit_cart_accept_terms_content_colored_part)
        val startIndex = termsContent.indexOf(coloredText)
        val endIndex = startIndex + coloredText.length


        val spannable = SpannableString(termsContent).apply {
            setColorSpan(startIndex, endIndex, resourceProvider.getLinkColor())
            setStyleSpan(startIndex, endIndex, resourceProvider.getLinkStyle())
        }

        value = spannable
    }

    var selectedPaymentOption: PaymentOption? = null
    var paymentReference: String? = null
    var selectedPaymentId: String? = null
    var termsAccepted: Boolean = false
    var selectedMethodCode: String? = null
    /**
     * The channel capacity is unlimited, so trySend keeps each event until an eventFlow
     * collector takes it. Each event reaches one
     * collector only.
     */
    val eventChannel = Channel<MobilePaymentEvent>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    override suspend fun fetchPaymentMethods() {
        val storeUseCase = mobilePaymentUseCase.storeUseCase
        // A null store or cart id is sent as an empty string.
        val params = GetCheckoutPaymentMethodInteractor.Params(
            PaymentMethodDto(
                storeUseCase.getStoreId() ?: "",
                PaymentTypes.MOBILE.type,
                storeUseCase.getCartId() ?: "",
                storeUseCase.getMarketPosCode()
            )
        )
        // Results arrive as events on eventChannel, not as a return value. An ErrorResult here
        // posts PaymentMethodsError rather than the generic Error. Any result outside the three
        // branches, including other ErrorResult2 subtypes, makes the else branch throw
        // IllegalStateException while the flow is being processed.
        mobilePaymentUseCase.paymentMethodInteractor.execute(params)
            .onEach { interactorResult ->
                when (interactorResult) {
                    is SuccessResult -> {
                        val paymentMethods = interactorResult.data
                        eventChannel.trySend(MobilePaymentEvent.PaymentMethodsLoaded(paymentMethods))
                        InteractorOutcome.Success
                    }
                    is ErrorResult -> {
                        val errorContent = interactorResult.reason
                        eventChannel.trySend(MobilePaymentEvent.PaymentMethodsError(errorContent))
                        InteractorOutcome.Error(errorContent)
                    }
                    is ErrorResult2.InteractorFailure -> {
                        eventChannel.trySend(MobilePaymentEvent.Completed)
                        InteractorOutcome.Failure
                    }
                    else -> throw IllegalStateException()
                }
            }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Loads order details through threeDCreditCardInteractor. The request uses the cart id (blank
     * when null), the given orderId and the market code. Success posts OrderDetailLoaded, the same
     * event onPaymentWithoutMobileResult sends.
     */
    fun getOrderDetailForThreeDPayment(orderId: String) {
        val storeUseCase = mobilePaymentUseCase.storeUseCase
        val params = PaymentThreeDCreditCardInteractor.Params(
            ThreedOrderSummaryDto(
                storeUseCase.getCartId() ?: "",
                orderId,
                storeUseCase.getMarketPosCode()
            )
        )
        // Errors post the generic Error event and failures post Completed. Unexpected result types
        // throw from the else branch.
        mobilePaymentUseCase.threeDCreditCardInteractor.execute(params)
            .onEach { interactorResult ->
                when (interactorResult) {
                    is SuccessResult -> {
                        val result = interactorResult.data
                        eventChannel.trySend(MobilePaymentEvent.OrderDetailLoaded(result))
                        InteractorOutcome.Success
                    }
                    is ErrorResult -> {
                        val errorContent = interactorResult.reason
                        eventChannel.trySend(MobilePaymentEvent.Error(errorContent))
                        InteractorOutcome.Error(errorContent)
                    }
                    is ErrorResult2.InteractorFailure -> {
                        eventChannel.trySend(MobilePaymentEvent.Completed)
                        InteractorOutcome.Failure
                    }
                    else -> throw IllegalStateException()
                }
            }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Only the last summary in the list sets the price. A null or empty list returns without
     * touching totalPrice.
     */
    fun updatePriceFromSummary(summaries: List<GiftCardOrChequeSummary>?) {
        summaries?.let {
            // The amount is given as "whole,decimal"
            if (it.isEmpty()) return
            // A null last entry or a null amt is treated as an empty amount.
            val priceString = it[it.size - 1]?.amt.orEmpty()
            // For "12,50" the whole part is "12" and the decimal part is "50". After the comma
            // becomes a dot, the value is 12.5. "12" gives "12", "" and 12.0; an empty amount a
            // null value.
            val wholeNumber = priceString.substringBefore(",")
            val decimalNumber =
                priceString.substringAfter(",", "")
            val priceDouble = priceString.replace(",", ".").toDoubleOrNull()
            // The fields are changed on the existing PriceEntity object, so nothing is written
            // when totalPrice holds null.
            totalPrice.value?.currentPriceWholeNumber = wholeNumber
            totalPrice.value?.currentPriceDecimalNUmber = decimalNumber
            totalPrice.value?.value = priceDouble
            // LiveData does not notice field changes on the object it holds. Assigning the same
            // object back is what notifies observers.
            totalPrice.value = totalPrice.value
        }
    }
}
