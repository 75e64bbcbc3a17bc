package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.SendSmsCodeInteractor
import com.velvevex.repository.interactors.base.NetworkErrorResult
import com.velvevex.repository.model.hybrisdto.SendSmsCodeDto
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import yj.ResourceProvider

/**
 * Loading sends the SMS code request for the stored phone number and selected store.
 */
class CreditCardVerificationBottomViewModel(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val smsCodeInteractor: SendSmsCodeInteractor,
    private val storeInfoWrapper: StoreInfoWrapper,
    private val dispatcher: ResourceProvider
) : BaseViewModel<SmsCodeEntity>() {

    var smsCode: String? = null
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val expiryDate = MutableLiveData<String>()
    val cvv = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()

    override suspend fun loadData() {
        // Set before the checks below, so the UI gets the phone number even when no request is
        // sent. LiveData's value setter must run on the main thread.
        phoneNumber.value = tokenInfoWrapper.phoneNumber
        // A request is sent only when both the phone number and the store id are present.
        // Otherwise loading ends without data or an error.
        phoneNumber.value?.let {
            storeInfoWrapper.selectedStoreId?.let { storeId->
                val request = SendSmsCodeInteractor.SendSmsCodeRequest(
                    SendSmsCodeDto(
                        phoneNumber = it,
                        storeId = storeId
                    )
                )
                smsCodeInteractor.execute(request).collect { result ->
                    when (result) {
                        is SuccessResult -> data(result.data, result.message)
                        is ErrorResult -> error(result.error)
                        is NetworkErrorResult -> networkErrorHandler(result)
                    }
                }
            }
        }
    }

}
