/*
 * Drives the card verification sheet. loadData reads the stored phone number and, when a store is
 * selected, requests an SMS code and posts the outcome through the base view model. verifyCode
 * then pairs the typed code with that posted entity and publishes a copy, carrying the code and
 * phone, on tokenizeCall. The request must have succeeded first, because verifyCode needs the
 * posted SmsCodeEntity.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.SendSmsCodeInteractor
import com.velvevex.repository.model.hybrisdto.SendSmsCodeDto
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.di.AppResources as ResourceProvider
import com.velvevex.checkout.R

class CreditCardVerificationBottomViewModel(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val smsCodeInteractor: SendSmsCodeInteractor,
    private val storeInfoWrapper: StoreInfoWrapper,
    private val dispatcher: ResourceProvider
) : BaseViewModel() {

    var smsCode: String? = null
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val expiryDate = MutableLiveData<String>()
    val cvv = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    /**
     * Holds the required-field message after a failed verifyCode call and is reset to null on
     * success.
     */
    val verificationError = MutableLiveData<String?>()
    /** The code typed, the seconds left to use it, and the verified code handed to the card page. */
    val verifyCode = MutableLiveData("")
    val remainingNumbers = MutableLiveData<String>()
    val tokenizeCall = MutableLiveData<SmsCodeEntity>()

    override suspend fun loadData() {
        phoneNumber.value = tokenInfoWrapper.getPhoneNumber()
        // Both the phone number and the selected store id must be non-null. If either is missing,
        // no request is sent and isLoading is never changed.
        phoneNumber.value?.let {
            storeInfoWrapper.selectedStoreId?.let { storeId->
                val request = SendSmsCodeInteractor.SendSmsCodeRequest(
                    SendSmsCodeDto(
                        msisdn = it,
                        storeId = storeId
                    )
                )
                isLoading.value = true
                // collect suspends until the flow completes, so isLoading stays true for the whole
                // request and only drops afterwards.
                smsCodeInteractor.execute(request).collect { result ->
                    when (result) {
                        is SuccessResult -> postResult(result.data, result.responseMessage)
                        is ErrorResult -> postError(result.reason)
                    }
                }
                isLoading.value = false
            }
        }
    }

    /** The code typed, with the sent code's message id and phone, goes to the card page. */
    fun verifyCode() {
        // Null becomes empty and surrounding spaces are removed, so " 1234 " is sent as "1234".
        val code = verifyCode.value?.trim().orEmpty()
        val sent = dataLiveData.value as SmsCodeEntity?
        if (code.isEmpty() || sent == null) {
            verificationError.value = dispatcher.getString(R.string.this_place_is_required_error)
            return
        }
        verificationError.value = null
        // copy keeps every other field of the sent entity and replaces only the code and the
        // phone.
        tokenizeCall.value = sent.copy(smsCode = code, phoneNumber = phoneNumber.value)
    }
}
