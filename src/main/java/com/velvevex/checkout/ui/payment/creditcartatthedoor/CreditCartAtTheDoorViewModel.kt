/*
 * Drives the card-at-the-door payment page. loadData reads the selected cart and store from
 * StoreUseCase, asks CheckoutInteractor for this payment type's page, and posts either the page to
 * isProcessing or the error. After a bank is picked, selectPaymentOpetionCoroutine sets that
 * option on the cart using selectedOption's card family, and paymentCreditCardOnDeliveryCoroutine
 * places the order. Each of the two hands its result flow to a collector built around this view
 * model. The remaining LiveData fields hold page state for the binding.
 */
package com.velvevex.checkout.ui.payment.creditcartatthedoor

import com.velvevex.checkout.ui.payment.postErrorResult
import com.velvevex.repository.interactors.base.ErrorResult2
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardOnDeliveryInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.hybrisdto.CreditCardOnDeliveryDto
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.telvonia.R
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import result.SuccessResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentOption
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle
import checkout.request.CheckoutPaymentMethodRequest
import app.di.AppResources
import livedata.toLiveData

/**
 * StoreUseCase supplies the selected cart, the store and the market POS code for the requests; the
 * three interactors load the page, set the option and place the order.
 */
@HiltViewModel
class CreditCartAtTheDoorViewModel @Inject constructor(
    val resourceProvider: AppResources,
    val cartStoreInfo: StoreUseCase,
    val paymentMethodInteractor: CheckoutInteractor,
    val cartInteractor: SetPaymentOptionsInteractor,
    val paymentSelectionInteractor: PaymentCreditCardOnDeliveryInteractor
): BaseViewModel() {
    /**
     * Only its cardFamily is read, by selectPaymentOpetionCoroutine; if it is still null at that
     * point, a null card family is sent.
     */
    var selectedOption: PaymentOption? = null
    val hybrisError =
        MutableLiveData<Int?>()
    val hybrisMessage =
        MutableLiveData<String?>()
    val warningMessage = MutableLiveData<String?>()
    val cardNumber = "".toLiveData()
    /**
     * Starts false, so the submit button stays disabled until something posts true.
     */
    val submitButtonEnabled = MutableLiveData<Boolean>().apply { value = false }
    val cartOperationError = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val cardNumberError = MutableLiveData<String?>()

    /**
     * Built once when the view model is created. Only the first occurrence of the go_to_pay_color
     * text inside go_to_pay is drawn red in the semibold font; for example, a 4-character
     * colorText found at index 6 gives start 6 and end 10.
     */
    val payButtonMessage = MutableLiveData<SpannableString>().apply {
        val payButton = resourceProvider.getStringResource(R.string.go_to_pay)
        val colorText = resourceProvider.getStringResource(R.string.go_to_pay_color)

        val start = payButton.indexOf(colorText)
        val end = start + colorText.length
        val spannableString = SpannableString(payButton)
        spannableString.setForegroundColor(start, end, ContextCompat.getColor(resourceProvider.app, R.color.red))
        spannableString.setTypefaceStyle(start, end, ResourcesCompat.getFont(resourceProvider.app, R.font.prompt_semibold))
        value = spannableString
    }

    // The page's state, as its binding, callbacks and actions read it.
    val amountText = MutableLiveData<String?>()
    val infoItems = MutableLiveData<Any?>()
    val termsAccepted = MutableLiveData<Boolean>().apply { value = false }
    val termsError = MutableLiveData<String?>()
    val paymentOptionError = MutableLiveData<String?>()
    val loading = MutableLiveData<String?>()
    /**
     * loadData posts the loaded payment method entity here, or null when the result carries no
     * data.
     */
    val isProcessing = MutableLiveData<PaymentMethodEntity?>()
    val setPaymentOptionResult = MutableLiveData<SetPaymentOptionEntity>()

    /** Places the order of the cart, paid by card at the door with the chosen bank's [code]. */
    suspend fun paymentCreditCardOnDeliveryCoroutine(code: String, cartId: String, storeId: String) {
        // The request carries the bank code, cart, this payment type's code, store and market POS
        // code; collect suspends until the interactor's flow completes.
        paymentSelectionInteractor.execute(
            PaymentCreditCardOnDeliveryInteractor.CreditCardOnDeliveryRequest(
                CreditCardOnDeliveryDto(code, cartId, PaymentTypes.CREDIT_CART_AT_THE_DOOR.type, storeId, cartStoreInfo.getMarketPosCode())
            )
        ).collect(PaymentOnDeliveryCollector(this))
    }

    /** Sets the chosen bank's option on the cart. */
    suspend fun selectPaymentOpetionCoroutine(cartId: String, code: String, storeId: String) {
        cartInteractor.execute(
            SetPaymentOptionsInteractor.SetPaymentOptionsRequest(SetPaymentOptionsDto(selectedOption?.cardFamily, cartId, code, storeId))
        ).collect(SetPaymentOptionsCollector(this))
    }

    /**
     * message must be null or a BaseResponseMessage, or the cast throws; both values reach
     * BaseViewModel's postResult.
     */
    fun onSuccess(order: PaymentOrderEntity, message: Any?) = postResult(order, message as BaseResponseMessage?)

    fun onFailure(reason: ErrorData) = postError(reason)

    /**
     * Does nothing when no cart or no store is selected; otherwise it sends one request and posts
     * its results with postValue, which can be called from any thread.
     */
    override suspend fun loadData() {
        val cartId = cartStoreInfo.getSelectedCartId() ?: return
        val storeId = cartStoreInfo.getSelectedStoreId() ?: return

        paymentMethodInteractor(
            CheckoutPaymentMethodRequest(
                PaymentMethodDto(
                    cartId = cartId,
                    code = PaymentTypes.CREDIT_CART_AT_THE_DOOR.type,
                    storeId = storeId,
                    pickUpStore = cartStoreInfo.getMarketPosCode()
                )
            )
        ).collect {
            // The option's page: its banks, summary, descriptions and price.
            when (it) {
                is SuccessResult<*> -> isProcessing.postValue(it.data as PaymentMethodEntity?)
                is ErrorResult -> postError(it.reason)
            }
        }
    }

    /** A v2 event in place of a result: no connection, or the failure's error. */
    fun handleError(result: ErrorResult2) = postErrorResult(result)
}
