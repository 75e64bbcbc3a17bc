/*
 * Holds the cash-at-the-door screen's state as LiveData fields that the fragment observes. The
 * init block builds the info description with its title highlighted. loadData fetches the payment
 * method for the selected cart and store. checkoutInteractor and paymentOptionsStore are public so
 * CashAtTheDoorPayAction can submit the payment through this view model's scope.
 */
package com.velvevex.checkout.ui.payment.cashatthedoor

import com.velvevex.checkout.ui.payment.postErrorResult
import com.velvevex.repository.interactors.base.ErrorResult2
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCashOnDeliveryInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import result.SuccessResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject
import livedata.toLiveData
import checkout.request.CheckoutPaymentMethodRequest
import app.di.AppResources

@HiltViewModel
class CashAtTheDoorViewModel @Inject constructor(
    val checkoutInteractor: PaymentCashOnDeliveryInteractor,
    val paymentOptionsStore: StoreUseCase,
    private val orderCheckoutInteractor: CheckoutInteractor,
    val resourceProvider: AppResources,
) : BaseViewModel() {
    val paymentMethodLiveData = MutableLiveData<PaymentMethodEntity>()
    val loadingLiveData = MutableLiveData<List<GiftCardOrChequeSummary?>>()
    val titleLiveData = MutableLiveData<String>()
    val errorLiveData4 = MutableLiveData<ErrorData>()
    val infoText: MutableLiveData<String> = "".toLiveData()
    /**
     * Starts as false, so observers read false before anything sets it.
     */
    val processingState = MutableLiveData<Boolean>().apply { value = false }
    val descriptionText = MutableLiveData<SpannableString>()

    init {
        val actionTitle = resourceProvider.getStringResource(R.string.cashOnDeliveryInfoTitle)
        val actionDescription = resourceProvider.getStringResource(R.string.cashOnDeliveryInfoDescription)
        // Needs the description to contain the title text. For example, a title of length 4 found
        // at index 10 gives the range 10 to 14.
        val highlightStart = actionDescription.indexOf(actionTitle)
        val highlightEnd = highlightStart + actionTitle.length
        // The primary colour and the bold font are applied to the same range, so the title part
        // appears both coloured and bold.
        descriptionText.value = SpannableString(actionDescription).apply {
            setForegroundColor(
                start = highlightStart,
                end = highlightEnd,
                color = ContextCompat.getColor(resourceProvider.app, R.color.primary),
            )
            setTypefaceStyle(
                start = highlightStart,
                end = highlightEnd,
                typeface = ResourcesCompat.getFont(resourceProvider.app, R.font.bold),
            )
        }
    }

    // checkout actions
    override suspend fun loadData() {
        // Loads nothing when the cart or store id is null. postValue is used so the results can be
        // posted from whatever thread collect runs on. Only SuccessResult and ErrorResult are
        // handled, and any other result passes without effect.
        paymentOptionsStore.getSelectedCartId()?.let { cartId ->
            paymentOptionsStore.getSelectedStoreId()?.let { storeId ->
                orderCheckoutInteractor.execute(
                    CheckoutPaymentMethodRequest(
                        PaymentMethodDto(
                            cartId,
                            code = PaymentTypes.CASH_AT_THE_DOOR.type,
                            storeId,
                            paymentOptionsStore.getMarketPosCode(),
                        )
                    )
                ).collect {
                    // The cash option's page: its summary, descriptions and price.
                    when (it) {
                        is SuccessResult<*> -> paymentMethodLiveData.postValue(it.data as PaymentMethodEntity?)
                        is ErrorResult -> postError(it.reason)
                    }
                }
            }
        }
    }

    /** A v2 event in place of a result: no connection, or the failure's error. */
    fun onErrorResult(result: ErrorResult2) = postErrorResult(result)
}
