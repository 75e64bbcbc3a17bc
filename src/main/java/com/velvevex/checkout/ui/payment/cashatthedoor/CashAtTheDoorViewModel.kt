package com.velvevex.checkout.ui.payment.cashatthedoor

import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import callbacks.CashAtTheDoorCollector
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.setForegroundColor
import extensions.setTypefaceStyle
import fonts.FontProvider
import javax.inject.Inject
import livedata.toMutableLiveData
import checkout.request.CheckoutPaymentMethodRequest
import app.di.AppResources

@HiltViewModel
class CashAtTheDoorViewModel @Inject constructor(
    val checkoutInteractor: PaymentInteractor,
    val paymentOptionsStore: StoreUseCase,
    private val orderCheckoutInteractor: CheckoutInteractor,
    private val resourceProvider: AppResources,
) : BaseViewModel() {
    val paymentMethodLiveData = MutableLiveData<PaymentMethodEntity>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val titleLiveData = MutableLiveData<String>()
    val errorLiveData4 = MutableLiveData<Any>()
    /**
     * Starts as an empty string rather than null, so observers always get a value.
     */
    val infoText: MutableLiveData<String> = "".toMutableLiveData()
    /**
     * Starts as false so bindings read a defined state before any payment runs.
     */
    val processingState = MutableLiveData<Boolean>().apply { value = false }
    val descriptionText = MutableLiveData<SpannableString>()

    init {
        val actionTitle = resourceProvider.getStringResource(R.string.cashOnDeliveryInfoTitle)
        val actionDescription = resourceProvider.getStringResource(R.string.cashOnDeliveryInfoDescription)
        // The description must contain the title, or indexOf returns -1 and the span range is
        // invalid. For example, a title of length 6 found at index 10 is highlighted from 10 to
        // 16.
        val highlightStart = actionDescription.indexOf(actionTitle)
        val highlightEnd = highlightStart + actionTitle.length
        // The same range gets both the primary color and the bold font.
        descriptionText.value = SpannableString(actionDescription).apply {
            setForegroundColor(
                start = highlightStart,
                end = highlightEnd,
                color = ContextCompat.getColor(resourceProvider.app, R.color.primary),
            )
            setTypefaceStyle(
                start = highlightStart,
                end = highlightEnd,
                typeface = FontProvider.getFont(R.font.bold, resourceProvider.app),
            )
        }
    }

    // checkout actions
    override suspend fun loadData() {
        // Does nothing when either the cart id or the store id is null. Otherwise it requests cash
        // at the door for this cart and store and passes each result to CashAtTheDoorCollector.
        paymentOptionsStore.getCartId()?.let { cartId ->
            paymentOptionsStore.getStoreId()?.let { storeId ->
                orderCheckoutInteractor.execute(
                    CheckoutPaymentMethodRequest(
                        PaymentMethodDto(
                            cartId,
                            paymentType = PaymentTypes.CASH_AT_THE_DOOR.type,
                            storeId,
                            paymentOptionsStore.getMarketPosCode(),
                        )
                    )
                ).collect(CashAtTheDoorCollector(this, 0))
            }
        }
    }
}
