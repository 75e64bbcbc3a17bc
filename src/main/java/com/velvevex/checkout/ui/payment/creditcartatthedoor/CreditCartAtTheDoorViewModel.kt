package com.velvevex.checkout.ui.payment.creditcartatthedoor

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.base.LoadableData
import com.velvevex.repository.base.RepositoryErrors
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentOption
import compat.ColorCompat
import extensions.setForegroundColor
import extensions.setTypefaceStyle
import checkout.request.CheckoutPaymentMethodRequest
import app.di.AppResources
import sdk.SdkUtil
import util.HashCombiner

class CreditCartAtTheDoorViewModel(
    val resourceProvider: AppResources,
    val cartStoreInfo: StoreUseCase,
    val paymentMethodInteractor: CheckoutInteractor,
    val cartInteractor: CheckoutInteractor,
    val paymentSelectionInteractor: PaymentInteractor
): BaseViewModel() {
    var selectedOption: PaymentOption? = null
    val hybrisError =
        MutableLiveData<Int?>()
    val hybrisMessage =
        MutableLiveData<String?>()
    val warningMessage = MutableLiveData<String?>()
    val cardNumber = HashCombiner.liveDataOf("")
    /**
     * The submit button starts disabled until something enables it.
     */
    val submitButtonEnabled = MutableLiveData<Boolean>().apply { k(false) }
    val cartOperationError = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val cardNumberError = MutableLiveData<String?>()

    val payButtonMessage = MutableLiveData<SpannableString>().apply {
        val payButton = resourceProvider.getStringResource(R.string.go_to_pay)
        val colorText = resourceProvider.getStringResource(R.string.go_to_pay_color)

        // The span covers the first occurrence of colorText inside payButton. For example, "Go to
        // pay" with "pay" gives start 6 and end 9, so only "pay" is red and semibold.
        val start = payButton.indexOf(colorText)
        val end = start + colorText.length
        val spannableString = SpannableString(payButton)
        spannableString.setForegroundColor(start, end, ColorCompat.getColor(resourceProvider.app, R.color.red))
        spannableString.setTypefaceStyle(start, end, SdkUtil.getFont(R.font.prompt_semibold, resourceProvider.app))
        k(spannableString)
    }

    override suspend fun loadData() {
        // Loading needs both a selected cart and a selected store; if either is missing, nothing
        // is requested and no LiveData changes.
        val cartId = cartStoreInfo.selectedCartId ?: return
        val storeId = cartStoreInfo.selectedStoreId ?: return

        paymentMethodInteractor(
            CheckoutPaymentMethodRequest(
                PaymentMethodDto(
                    cartId = cartId,
                    paymentMethod = PaymentTypes.CREDIT_CART_AT_THE_DOOR.type,
                    storeId = storeId,
                    pickUpStore = cartStoreInfo.marketPosCode
                )
            )
        ).collect {
            when (it) {
                is LoadableData.Failure -> {
                    // Only network failures reach the UI, as a connection error resource. Other
                    // failure kinds end here silently.
                    when {
                        it.error is RepositoryErrors.NetworkError -> {
                            hybrisError.k(R.string.network_error_check_connection)
                        }
                    }
                }
                is LoadableData.Success -> {
                    // A null success, or null data, takes the same branch as false.
                    when (it.data?.paymentMethods?.success) {
                        true -> {

                        }
                        else -> {
                            // Shows the first Hybris error as message, a space and its code, such
                            // as "Cart expired 4001". With no listed errors, the generic
                            // unexpected-error resource is posted instead.
                            it.data?.paymentMethods?.hybrisErrors?.firstOrNull()?.let { hybrisErr ->
                                hybrisMessage.k(
                                    hybrisErr.errorMessage + " " + hybrisErr.errorCode)
                            }
                                ?: kotlin.run {
                                    hybrisError.k(R.string.hybris_unexpected_error)
                                }
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
