/*
 * Holds the form state of the personal-information screen and runs four requests: loading the
 * profile, saving it, deleting the account and sending a one-time code to the phone. Each request
 * is launched in viewModelScope. Load, save and delete flows go to PersonalInfoCollector with a
 * kind number, while code results are handled inline. Form fields and their error messages are
 * MutableLiveData shared with the fragment, its listeners and the layout. A save goes out only
 * when the email, mobile phone and last name errors and otpRequestState are all null.
 */
package com.velvevex.account.ui.personal.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.account.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.interactors.account.personal.DeleteUserInteractor
import com.velvevex.repository.interactors.account.personal.PersonalInfoInteractor
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.di.AppResources
import app.common.sheet.createValidator
import app.ui.helpers2.StringUtils
import kotlinx.coroutines.launch
import app.ui.listeners.PersonalInfoClearer
import app.ui.listeners.PersonalInfoSetter
import app.account.PersonalInfoAction
import app.account.UserParams
import app.account.DeleteUserAction
import com.velvevex.repository.model.dto.DeleteUserDto
import app.ui.listeners.PersonalInfoCollector
import com.velvevex.repository.model.dto.PersonalInfoDto
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import checkout.request.SendOtpRequest
import app.checkout.state.Failure
import app.checkout.state.Success

/**
 * profileInteractor and contactInteractor share a type; the first is called only with
 * PersonalInfoAction to load, the second only with UserParams to save.
 */
class AccountPersonalInformationViewModel(
    val resourceProvider: AppResources,
    val profileInteractor: PersonalInfoInteractor,
    val contactInteractor: PersonalInfoInteractor,
    val checkoutInteractor: CheckoutInteractor,
    val accountInteractor: DeleteUserInteractor,
    tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    val sharedValues: SharedValues
) : BaseViewModel() {

    /**
     * PersonalInfoClickListener compares this with getNormalizedPhone(); any difference, including
     * null against a number, makes the save wait for a new code.
     */
    var originalPhone: String? = null
    val emailError = MutableLiveData<String?>()
    val mobilePhoneError = MutableLiveData<String?>()
    val secondaryPhoneError = MutableLiveData<String?>()
    val lastNameError = MutableLiveData<String?>()
    val firstNameError = MutableLiveData<String?>()
    /**
     * Gate for both code requests and saving: PersonalInfoClickListener sends a code only while
     * this is null, savePersonalInformation saves only while it is null, and
     * PhoneVerifiedResultListener resets it to null.
     */
    val otpRequestState = MutableLiveData<String?>()

    val nameDisplay = MutableLiveData<String?>()
    val birthDateDisplay = MutableLiveData<String?>()
    val genderDisplay = MutableLiveData<String?>()
    val addressDisplay = MutableLiveData<String?>()

    /**
     * Set to the saveAfterVerification flag once a code is sent successfully; the fragment
     * observes it with index 6.
     */
    val emailFieldState = MutableLiveData<Any?>()
    val phoneFieldState = MutableLiveData<Any?>()
    val email = MutableLiveData<String?>()
    val mobilePhone = MutableLiveData<String?>()
    val secondaryPhone = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    val firstName = MutableLiveData<String?>()
    val phoneLiveData = MutableLiveData<String?>()
    val birthDate = MutableLiveData<String?>()
    val phoneVerifyStatus = MutableLiveData<Any?>()
    /**
     * The three verified flags start false and go into UserDto with a false fallback.
     */
    val emailVerified = MutableLiveData(false)
    val mobileVerified = MutableLiveData(false)
    val secondaryVerified = MutableLiveData(false)

    /**
     * Returns as soon as the load is launched; the data arrives later through the collector.
     */
    override suspend fun loadData() {
        getPersonelInfo()
    }

    fun getPersonelInfo() {
        viewModelScope.launch {
            // With no selected store the request still goes out with an empty store id, whereas
            // deleteUser then sends nothing.
            profileInteractor(PersonalInfoAction(PersonalInfoDto(storeInfoWrapper.getSelectedStoreId().orEmpty())))
                .collect(PersonalInfoCollector(this@AccountPersonalInformationViewModel, 1))
        }
    }

    fun sendOtp(saveAfterVerification: Boolean) {
        viewModelScope.launch {
            // Without a phone the code is requested for an empty string.
            checkoutInteractor.sendOtp(getNormalizedPhone().orEmpty(), saveAfterVerification)
        }
    }

    /**
     * Sends the one-time code to [phone]; once sent, emailFieldState opens the verification dialog,
     * which saves the profile after the code when [saveAfterVerification].
     */
    private suspend fun CheckoutInteractor.sendOtp(phone: String, saveAfterVerification: Boolean) =
        this(SendOtpRequest(SendOtpForRefundAndGiftCardDto(storeInfoWrapper.getSelectedStoreId(), phone, null,
            RegisterEventType.PERSONAL_INFORMATION.type))).collect { result ->
            when (result) {
                is Success -> emailFieldState.value = saveAfterVerification
                is Failure -> postError(result.errorData)
                else -> Unit
            }
        }

    fun deleteUser() {
        // With no selected store there is no request and no error is posted.
        storeInfoWrapper.getSelectedStoreId()?.let { storeId ->
            viewModelScope.launch {
                accountInteractor(DeleteUserAction(DeleteUserDto(storeId))).collect(PersonalInfoCollector(this@AccountPersonalInformationViewModel, 2))
            }
        }
    }

    // Strips separators such as dashes, underscores, brackets and spaces from the phone number
    fun getNormalizedPhone(): String? {
        val phone = phoneLiveData.value
        if (phone == null) return null
        // For example "(555) 123-45_67" becomes "5551234567"; the trim then drops any other
        // leading or trailing whitespace, such as tabs.
        val regex = Regex("""[\-_() ]""")
        return regex.replace(phone, "").trim()
    }

    fun savePersonalInformation() {
        // Null becomes an empty string, and the normalized text is written back so the field
        // shows, and UserDto later sends, what was validated.
        val email = StringUtils.normalize(this.email.value ?: "")
        this.email.value = email
        // Two rules: the address must be present, and it must be no longer than the configured
        // maximum; each rule carries its own message for the error handler.
        email.createValidator().apply {
            addRequiredRule(resourceProvider.getStringResource(R.string.accountPersonalInformationToastValidEmail))
            addMaxLengthRule(
                resourceProvider.getInteger(R.integer.accountPersonalInformationEmailMaxLength),
                resourceProvider.getStringResource(R.string.accountPersonalInformationToastEmaillengthError)
            )
        }.let {
            it.onError { message -> PersonalInfoSetter(this, 1)(message) }
            it.onSuccess { PersonalInfoClearer(this, 1)() }
            it.validate()
        }
        // The mobile phone is only normalized with StringUtils here; separators are stripped
        // later, for personalPhone alone.
        val phone = StringUtils.normalize(mobilePhone.value ?: "")
        mobilePhone.value = phone
        phone.createValidator().apply {
            addRequiredRule(resourceProvider.getStringResource(R.string.accountPersonalInformationToastValidPhone))
            addMaxLengthRule(
                resourceProvider.getInteger(R.integer.accountPersonalInformationPersonalPhoneMaxLength),
                resourceProvider.getStringResource(R.string.accountPersonalInformationToastPersonalPhoneLengthError)
            )
        }.let {
            it.onError { message -> PersonalInfoSetter(this, 3)(message) }
            it.onSuccess { PersonalInfoClearer(this, 3)() }
            it.validate()
        }
        // Saving needs these four fields to be null: firstNameError and secondaryPhoneError do not
        // block it, while a pending otpRequestState does.
        if (emailError.value == null && mobilePhoneError.value == null && lastNameError.value == null && otpRequestState.value == null) {
            val storeId = storeInfoWrapper.getSelectedStoreId()
            // Without a selected store the form is still validated, but nothing is sent.
            if (storeId != null) {
                // Null text becomes an empty string. personalPhone comes from phoneLiveData with
                // separators stripped, unlike mobilePhone.
                // In UserDto's order: the fields are named as PersonalInfoCollector fills them
                // (firstName holds the birth date, email the first name, and so on).
                val userDto = UserDto(
                    firstName.value?.trim().orEmpty(),
                    lastName.value?.trim().orEmpty(),
                    this.email.value?.trim().orEmpty(),
                    birthDate.value?.trim().orEmpty(),
                    mobilePhone.value?.trim().orEmpty(),
                    getNormalizedPhone().orEmpty(),
                    storeId.trim(),
                    secondaryPhone.value?.trim().orEmpty(),
                    mobileVerified.value ?: false,
                    emailVerified.value ?: false,
                    marketingConsent.value ?: false,
                    secondaryVerified.value ?: false
                )
                // Save results go to PersonalInfoCollector with kind 2, the same kind deleteUser
                // uses.
                viewModelScope.launch {
                    contactInteractor(UserParams(userDto)).collect(PersonalInfoCollector(this@AccountPersonalInformationViewModel, 2))
                }
            }
        }
    }

    /**
     * Both values are derived from birthDate and recompute whenever it changes.
     */
    // CancelRefundMapper's kinds 20 and 21 (the mapper stays out with the checkout's screens).
    val formattedBirthDate = birthDate.map { it == Gender.MALE.type }
    /**
     * True only when birthDate holds exactly Gender.FEMALE.type; formattedBirthDate above does the
     * same for MALE.
     */
    val displayBirthDate = birthDate.map { it == Gender.FEMALE.type }
    /**
     * Starts null, and PersonalInfoClickListener treats only an explicit false as unverified; so
     * before any verification, an unchanged phone saves directly.
     */
    val phoneVerified = MutableLiveData<Boolean>()
    /**
     * Sent as UserDto's consent flag, false by default.
     */
    val marketingConsent = MutableLiveData(false)
}
