/*
 * Holds the registration form's inputs as LiveData fields, builds the tappable terms-acceptance
 * text, and sends registration and OTP requests through two interactors. Both request methods
 * launch in viewModelScope and collect the interactor's flow, branching on SuccessResult,
 * ErrorResult and InteractorStatus. register reads the form fields into a RegisterDto and hands
 * each result to the inherited handleSuccess, handleFailure and handleStatus. sendOtp writes the
 * returned message to otpMessage and fires otpSentEvent, or puts the failure reason into
 * errorEvent.
 */
package com.velvevex.authentication.ui.register

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.SendOtpForRefundOrGiftCardInteractor
import com.velvevex.repository.interactors.authentication.RegisterInteractor
import com.velvevex.repository.interactors.base.InteractorStatus
import com.velvevex.repository.model.dto.RegisterDto
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.common3.setForegroundColor
import extension.setHighlight
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import resource.ResourceProvider
import app.checkout.state.ErrorResult
import result.FailureReason
import result.SuccessResult
import span.ClickableTextSpan

class RegisterViewModel(
    private val registerInteractor: RegisterInteractor,
    private val resourceProvider: ResourceProvider,
    private val storeInfo: StoreInfoWrapper,
    private val marketingManager: MarketingManager,
    private val tokenInfo: TokenInfoWrapper,
    private val sendOtpInteractor: SendOtpForRefundOrGiftCardInteractor,
) : BaseViewModel<TokenEntity>() {

    val passwordMinLength: Int = 6

    val phoneNumberLength = 10
    val email: MutableLiveData<String> = MutableLiveData()
    val confirmEmail: MutableLiveData<String> = MutableLiveData()
    val firstName: MutableLiveData<String> = MutableLiveData()
    val lastName: MutableLiveData<String> = MutableLiveData()
    val phoneNumber: MutableLiveData<String> = MutableLiveData()
    val birthDate: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()
    val passwordConfirmation: MutableLiveData<String> = MutableLiveData()
    val countryCode: MutableLiveData<String> = MutableLiveData()
    val phoneNumberError: MutableLiveData<String?> = MutableLiveData()
    val termsAccepted: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvent = SingleLiveEvent()
    val otpSentEvent = SingleLiveEvent()

    var referralCode: String = ""

    /**
     * Both consents start as false, so the non-null assertions in register succeed even if the
     * user never touches the toggles.
     */
    val smsConsent = MutableLiveData<Boolean>().apply { value = false }
    val emailConsent = MutableLiveData<Boolean>().apply { value = false }

    val isLoading = MutableLiveData<Boolean>()
    val nameError = MutableLiveData<String?>()

    /**
     * Starting at NOT_SELECTED keeps selectedGender non-null, so register sends NOT_SELECTED's
     * type string when no gender was picked.
     */
    val selectedGender = MutableLiveData(Gender.NOT_SELECTED)

    /**
     * Compares by type string; while NOT_SELECTED is set, both isMale and isFemale are false.
     */
    val isMale = selectedGender.map { it.type == Gender.MALE.type }

    val isFemale = selectedGender.map { it.type == Gender.FEMALE.type }

    val birthDateError = MutableLiveData<String?>()

    val errorEvent = MutableLiveData<FailureReason>()

    val otpMessage = MutableLiveData<String>()

    // Nothing is preloaded for the registration screen.
    override suspend fun loadData() {
    }

    /**
     * Built once, when the view model is constructed; the spannable is the whole sentence, and
     * only its first part gets the click, colour and highlight.
     */
    val acceptTermsContent = MutableLiveData<Spannable>().apply {
        val acceptTermsContentFirst = resourceProvider.getString(R.string.register_accept_terms_first_part)
        val acceptTermsContentSecond = resourceProvider.getString(R.string.register_accept_terms_second_part)
        // For a first part "Accept" and a second part "terms", the text is "Accept terms" and
        // endIndex is 6, so only "Accept" is styled and clickable.
        val acceptTermsContent =
            SpannableString(acceptTermsContentFirst.plus(" ").plus(acceptTermsContentSecond))
        val startIndex = 0
        val endIndex = acceptTermsContentFirst.length
        // Tapping the span only sets termsAccepted to true; nothing here sets it back to false.
        // INCLUSIVE_INCLUSIVE also extends the span over text inserted at either of its ends.
        acceptTermsContent.setSpan(
            ClickableTextSpan { termsAccepted.value = true },
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Uses the same 0..first-part range as the click span so the coloured text matches the
        // tappable region.
        acceptTermsContent.setForegroundColor(
            start = 0,
            end = acceptTermsContentFirst.length,
            color = resourceProvider.getLinkColor()
        )
        acceptTermsContent.setHighlight(
            start = 0,
            end = acceptTermsContentFirst.length,
            color = resourceProvider.getHighlightColor()
        )
        value = acceptTermsContent
    }

    fun register(verificationToken: String) {
        viewModelScope.launch {
            // Every form field read with !! must already hold a value when register is called,
            // otherwise a NullPointerException is thrown inside the coroutine.
            val gsmNumber = phoneNumber.value!!.trim()
            val email = email.value!!.trim()
            val gender = selectedGender.value!!.type.trim()
            val smsPermission = smsConsent.value!!
            val callPermission = smsConsent.value!!
            val emailPermission = emailConsent.value!!
            val callPermissionAgain = emailConsent.value!!
            val name = firstName.value!!.trim()
            val surname = lastName.value!!.trim()
            val password = password.value!!.trim()
            val passwordConfirm = passwordConfirmation.value!!.trim()
            // Defaults to an empty string, so an empty referral code is sent when none was
            // entered.
            val referralCode = referralCode.trim()
            val tokenVerified = verificationToken
            val dto = RegisterDto(
                gsmNumber = gsmNumber,
                email = email,
                gender = gender,
                smsPermission = smsPermission,
                callPermission = callPermission,
                emailPermission = emailPermission,
                emailPermissionAgain = callPermissionAgain,
                name = name,
                surname = surname,
                password = password,
                passwordRepeat = passwordConfirm,
                referralCode = referralCode,
                tokenVerified = tokenVerified,
            )
            val params = RegisterInteractor.RegisterParams(dto)
            // collect suspends until the flow completes, handling each emitted result in order, so
            // loading statuses and the final result arrive through the same branch.
            registerInteractor(params).collect { result ->
                when (result) {
                    is SuccessResult -> handleSuccess(result.data, result.message)
                    is ErrorResult -> handleFailure(result.reason)
                    is InteractorStatus -> handleStatus(result)

                }
            }
        }
    }

    fun sendOtp(recipient: String) {
        viewModelScope.launch {
            // The phone number is passed as it stands, untrimmed and possibly null, unlike in
            // register; the store id comes from the selected store.
            val dto = SendOtpForRefundAndGiftCardDto(
                storeId = storeInfo.getSelectedStoreId(),
                recipient = recipient,
                phoneNumber = phoneNumber.value,
                eventType = RegisterEventType.REGISTER.type,
                )
            val param = SendOtpForRefundOrGiftCardInteractor.SendOtpRequest(dto)
            sendOtpInteractor(param).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        // A null data or message becomes an empty string; it is set before the
                        // event fires, so observers reacting to otpSentEvent read the new text.
                        otpMessage.value =  result.data?.message ?: ""
                        otpSentEvent.call()
                    }

                    is ErrorResult -> {
                        // OTP failures go to errorEvent rather than through handleFailure, so the
                        // screen must observe errorEvent to show them.
                        errorEvent.value = result.reason
                    }

                    is InteractorStatus -> handleStatus(result)
                }
            }
        }
    }

}
