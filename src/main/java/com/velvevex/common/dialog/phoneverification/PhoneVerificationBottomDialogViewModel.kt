package com.velvevex.common.dialog.phoneverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.telvonia.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.authentication.LoginWithPhoneInteractor
import com.velvevex.repository.model.hybrisdto.LoginWithPhoneDto
import login.params.LoginWithPhoneParams
import com.velvevex.repository.hybrisinteractors.order.checkout.ValidateOtpForRefundOrGiftCardInteractor
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.dto.ValidateOtpDto
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Success
import checkout.request.SendOtpRequest
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common.sheet.createValidator
import validation2.ValidationRule
import kotlinx.coroutines.launch
import app.common.util.EventTrigger
import app.di.AppResources
import javax.inject.Inject

@HiltViewModel
class PhoneVerificationBottomDialogViewModel @Inject constructor(
    val storeInfo: StoreInfoWrapper,
    val tokenInfo: TokenInfoWrapper,
    val resourceProvider: AppResources,
    private val checkoutOrderInteractor: CheckoutInteractor,
    private val checkoutPaymentInteractor: ValidateOtpForRefundOrGiftCardInteractor,
    private val authenticationInteractor: LoginWithPhoneInteractor,
    // Kept out: the SMS code reader, widgets/KeyStoreCipher, can't be made to compile (it merges the HMS keystore's
    // obfuscated internals, see the README); its one member used, extractSixDigitCode, is inlined in extractOtpCode:
    // private val  phoneFormatter: KeyStoreCipher
) : BaseViewModel() {

    /**
     * Nothing is loaded up front; all requests start from the fragment's calls.
     */
    override suspend fun loadData() = Unit

    var eventType: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    val phoneNumberInput = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>(null)
    val otpCountdown = EventTrigger()
    val resendEnabled = MutableLiveData(false)
    val isRequestSuccessful = MutableLiveData(false)
    /** Set when the code is verified; the dialog then closes. */
    val verificationState = MutableLiveData<Boolean?>()

    /**
     * REGISTER, LOGIN and PERSONAL_INFORMATION use the number passed in the arguments. Every other
     * type, including null, uses the number from tokenInfo.
     */
    fun resolvePhoneNumber(): String? =
        if (eventType == RegisterEventType.REGISTER.type ||
            eventType == RegisterEventType.LOGIN.type ||
            eventType == RegisterEventType.PERSONAL_INFORMATION.type
        ) {
            phoneNumber
        } else {
            tokenInfo.getPhoneNumber()
        }

    fun updatePhoneNumber(text: CharSequence) {
        val trimmed = text.toString().trim()
        // The input keeps the raw text; only the trimmed copy is validated.
        phoneNumberInput.value = text.toString()

        // errorMessage becomes null only when validation succeeds. The fragment sends nothing
        // while it holds text.
        trimmed.createValidator()
            .addRule(ValidationRule(resourceProvider.getStringResource(R.string.validator_required_numeric), 8))
            .addMaxLengthRule(6, resourceProvider.getStringResource(R.string.validator_required_numeric))
            .onError { errorMessage.value = it }
            .onSuccess { errorMessage.value = null }
            .validate()
    }

    fun sendOtp() {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            val dto = SendOtpForRefundAndGiftCardDto(storeInfo.getSelectedStoreId(), resolvePhoneNumber(), email, eventType)
            collectResult(checkoutOrderInteractor(SendOtpRequest(dto)))
        }
    }

    fun loginWithPhoneNumber(otp: String) {
        // Uses phoneNumber directly rather than resolvePhoneNumber; the two agree for LOGIN.
        viewModelScope.launch {
            collectResult(authenticationInteractor(LoginWithPhoneParams(LoginWithPhoneDto(storeInfo.getSelectedStoreId(), phoneNumber, otp))))
            // Signed in: the dialog closes, as a verified code closes it.
            if (tokenInfo.isLogin()) verificationState.value = true
        }
    }

    fun validateOtp(otp: String) {
        viewModelScope.launch {
            val dto = ValidateOtpDto(storeInfo.getSelectedStoreId(), otp, resolvePhoneNumber(), eventType)
            collectResult(checkoutPaymentInteractor(ValidateOtpForRefundOrGiftCardInteractor.ValidateOtpRequest2(dto)))
            // A verified code closes the dialog; the interactor has stored the status by now.
            if (tokenInfo.getPhoneVerified() == true) verificationState.value = true
        }
    }

    // Fills the code input with the code found in an incoming SMS
    fun extractOtpCode(message: String) {
        // KeyStoreCipher.extractSixDigitCode's rule: the first run of six digits.
        val extracted = Regex("\\d{6}").find(message)?.value
        // No code found leaves whatever was typed untouched.
        if (extracted != null) {
            phoneNumberInput.value = extracted
        }
    }

    /** Feeds a request's states and result into the dialog's observers (BaseViewModel's streams). */
    private suspend fun collectResult(flow: kotlinx.coroutines.flow.Flow<*>) {
        postState(LoadingState())
        flow.collect { result ->
            when (result) {
                is Success -> postResult(result.data, result.message as? com.velvevex.repository.model.entities.BaseResponseMessage)
                is Failure -> postError(result.error)
                else -> Unit
            }
        }
        postState(IdleState())
    }

}
