package com.velvevex.common.dialog.phoneverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.internal.p
import com.velvevex.common.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.authentication.LoginWithPhoneInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor2
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.validator
import kotlinx.coroutines.launch
import app.common.util.EventTrigger
import app.di.AppResources
import widgets.KeyStoreCipher
import javax.inject.Inject

@HiltViewModel
class PhoneVerificationBottomDialogViewModel @Inject constructor(
    val secureStore: p,
    val storeInfo: StoreInfoWrapper,
    val tokenInfo: TokenInfoWrapper,
    val resourceProvider: AppResources,
    private val checkoutOrderInteractor: CheckoutInteractor,
    private val checkoutPaymentInteractor: CheckoutInteractor2,
    private val authenticationInteractor: LoginWithPhoneInteractor,
    private val  phoneFormatter: KeyStoreCipher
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
            tokenInfo.phoneNumber
        }

    fun updatePhoneNumber(text: CharSequence) {
        val trimmed = text.toString().trim()
        // The input keeps the raw text; only the trimmed copy is validated.
        phoneNumberInput.value = text.toString()

        // errorMessage becomes null only when validation succeeds. The fragment sends nothing
        // while it holds text.
        trimmed.validator
            .addMaxLengthRule(6, resourceProvider.getStringResource(R.string.validator_required_numeric))
            .onError { errorMessage.value = it }
            .onSuccess { errorMessage.value = null }
            .validate()
    }

    fun sendOtp() {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch { checkoutOrderInteractor.sendOtp(resolvePhoneNumber(), email) }
    }

    fun loginWithPhoneNumber(otp: String) {
        // Uses phoneNumber directly rather than resolvePhoneNumber; the two agree for LOGIN.
        viewModelScope.launch { authenticationInteractor.loginWithPhoneNumber(phoneNumber, otp) }
    }

    fun validateOtp(otp: String) {
        viewModelScope.launch { checkoutPaymentInteractor.validateOtp(resolvePhoneNumber(), otp) }
    }

    // Fills the code input with the code found in an incoming SMS
    fun extractOtpCode(message: String) {
        val extracted = phoneFormatter.extractSixDigitCode(message)
        // No code found leaves whatever was typed untouched.
        if (extracted != null) {
            phoneNumberInput.value = extracted
        }
    }

}
