/*
 * Holds the register form's state as LiveData and runs two network steps: sendOtp asks for a
 * one-time code, and register creates the account from the form. Both set isLoading to true,
 * collect the interactor's flow to its end, write a success value or a failure text to their own
 * LiveData, and then set isLoading to false. Failures go through messageOf, which prefers the
 * server's text over a generic one. The terms text is built once at construction, and its
 * clickable part sets showTermsDialog through ResetCallback.
 */
package register

import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.interactors.authentication.RegisterInteractor
import com.velvevex.repository.model.dto.RegisterDto
import app.auth.request.RegisterParams
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.checkout.SendOtpEntity
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.di.AppResources
import app.common.util.EventTrigger
import app.password.PasswordStrengthViewState
import passwordrules.DigitRule
import passwordrules.LengthRule
import passwordrules.LowercaseRule
import passwordrules.UppercaseRule
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Success
import checkout.request.SendOtpRequest
import kotlinx.coroutines.launch
import validation.PasswordStrengthChecker
import app.forms.ActionClickableSpan
import password.strength.PasswordStrengthItem
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * All constructor values are public, so the fragment and the callbacks can reach storeInfo and the
 * interactors directly.
 */
class RegisterViewModel(
	val authInteractor: RegisterInteractor,
	val resources: AppResources,
	val storeInfo: StoreInfoWrapper,
	val tokenInfo: TokenInfoWrapper,
	val checkoutInteractor: CheckoutInteractor
) : BaseViewModel() {
	/**
	 * isLoading has no value until a request runs, and the error fields are nullable so that
	 * writing null clears a shown error.
	 */
	val isLoading = MutableLiveData<Boolean>()
	val navigationEvent = MutableLiveData<Int?>()
	val termsError = MutableLiveData<String?>()
	val passwordError = MutableLiveData<String?>()
	val email = MutableLiveData<String?>()
	val nameError = MutableLiveData<String?>()
	val surnameError = MutableLiveData<String?>()
	val birthDateError = MutableLiveData<String?>()
	val genderError = MutableLiveData<String?>()
	val emailError = MutableLiveData<String?>()
	val showTermsDialog = MutableLiveData<Boolean>()
	val resultEvent = EventTrigger()
	val errorEvent = EventTrigger()

	/**
	 * Must be set from outside before register runs, since it starts empty; sendOtp takes its
	 * number as an argument instead, so the two can differ.
	 */
	var phoneNumber: String = ""

	/**
	 * Both checkboxes start unchecked, so register sends every consent as false unless a box is
	 * ticked.
	 */
	val isTermsChecked = MutableLiveData<Boolean>().apply { value = false }
	val isMarketingChecked = MutableLiveData<Boolean>().apply { value = false }
	val selectedDate = MutableLiveData<String?>()
	val verificationEvent = MutableLiveData<String?>()
	/**
	 * The gender starts as NOT_SELECTED, so neither button is checked until a gender is chosen:
	 * genderLabel checks the male button, genderHint the female one.
	 */
	val selectedGender = MutableLiveData(Gender.NOT_SELECTED)
	val genderLabel = selectedGender.map { it == Gender.MALE }
	val genderHint =
		selectedGender.map { it == Gender.FEMALE }

	val registerEvent = MutableLiveData<String?>()
	val otpEvent = MutableLiveData<String?>()
	val navigationTarget = MutableLiveData<String?>()

	/**
	 * Holds password-strength state in which each of the four rules (uppercase, lowercase, digit,
	 * length) starts with a null result.
	 */
	val storeTypeFlow = MutableStateFlow(
		PasswordStrengthViewState(
			minOneUppercaseResult = PasswordStrengthItem(UppercaseRule, null),
			minOneLowercaseResult = PasswordStrengthItem(LowercaseRule, null),
			minOneNumberResult = PasswordStrengthItem(DigitRule, null),
			minTenMaxFiftyCharResult = PasswordStrengthItem(LengthRule, null)
		)
	)
	/**
	 * A read-only view of the same flow, so only this view model can replace the state.
	 */
	val storeTypeList = storeTypeFlow.asStateFlow()

	// Kullanım koşulları metni
	val webViewText = MutableLiveData<SpannableString>().apply {
		// Runs during construction, so resources and its app must already be usable; the two
		// strings are joined with a single space.
		val beforeTerms = resources.getString(R.string.granted)
		val afterTerms = resources.getString(R.string.terms)
		val fullMessage = "$beforeTerms $afterTerms"

		// Yalnızca ilk kısım tıklanabilir, renkli ve özel yazı tipinde
		val actionText = SpannableString(fullMessage)
		// All three spans cover the range from 0 to beforeTerms.length, so only the first string
		// is styled. With a first string of 5 characters they cover indices 0 to 4, and the space
		// at 5 is left out. A click runs ResetCallback with index 2, which sets showTermsDialog to
		// true.
		actionText.setSpan(
			ActionClickableSpan(
				ResetCallback(this@RegisterViewModel, 2)
			), 0, beforeTerms.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)

		val app = resources.app
		actionText.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(app, R.color.palette_blue_200)),
			0,
			beforeTerms.length,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		// The !! throws if the font cannot be loaded, and that would fail the construction of the
		// view model.
		actionText.setSpan(
			TypefaceSpan(ResourcesCompat.getFont(app, R.font.italiana)!!),
			0,
			beforeTerms.length,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)

		// this@apply targets the LiveData, not the SpannableString, so the finished text is
		// published once.
		this@apply.value = actionText
	}

	// The form fields the register button listener validates, written by the binding's inputs.
	val firstname = MutableLiveData<String?>()
	val surname = MutableLiveData<String?>()
	val password = MutableLiveData<String?>()
	val phoneInput = MutableLiveData<String?>()
	val phoneError = MutableLiveData<String?>()
	val kvkkChecked = MutableLiveData<Boolean?>()
	val kvkkError = MutableLiveData<String?>()
	val passwordLevel = MutableLiveData<PasswordStrengthViewState>()

	// What the screen observes of the two requests.
	val otpSent = EventTrigger()
	val otpMessage = MutableLiveData<String>()
	val errorMessage = MutableLiveData<String?>()
	val registerError = MutableLiveData<String?>()
	val registerSuccess = MutableLiveData<BaseResponseMessage?>()
	val infoMessage = MutableLiveData<String?>()

	/**
	 * Sends the one-time code to [recipient]; a sent code fires otpSent, which opens the
	 * verification dialog.
	 */
	fun sendOtp(recipient: String) {
		// isLoading is reset only after collect returns, that is, when the flow completes; any
		// result other than Success or Failure is ignored.
		viewModelScope.launch {
			isLoading.value = true
			val dto = SendOtpForRefundAndGiftCardDto(
				storeId = storeInfo.getSelectedStoreId(),
				phoneNumber = recipient,
				email = email.value,
				eventType = RegisterEventType.REGISTER.type,
			)
			checkoutInteractor(SendOtpRequest(dto)).collect { result ->
				when (result) {
					is Success -> {
						// A missing payload, or one that is not a SendOtpEntity, gives an empty
						// message, but otpSent still fires.
						otpMessage.value = (result.data as? SendOtpEntity)?.message ?: ""
						otpSent.call()
					}
					is Failure -> errorMessage.value = messageOf(result)
					else -> Unit
				}
			}
			isLoading.value = false
		}
	}

	/**
	 * Registers the verified user with the form's values; the consents follow the two checkboxes.
	 */
	fun register() {
		viewModelScope.launch {
			isLoading.value = true
			val dto = RegisterDto(
				email1 = email.value!!.trim(),
				firstName = firstname.value!!.trim(),
				gender = selectedGender.value!!.type.trim(),
				storeEmailNotification = isMarketingChecked.value == true,
				storeSmsNotification = isMarketingChecked.value == true,
				marketEmailNotification = isTermsChecked.value == true,
				marketSmsNotification = isTermsChecked.value == true,
				lastName = surname.value!!.trim(),
				logonId = email.value!!.trim(),
				logonPassword = password.value!!.trim(),
				logonPasswordVerify = password.value!!.trim(),
				phone1 = phoneNumber,
				storeId = storeInfo.getSelectedStoreId().orEmpty(),
			)
			authInteractor(RegisterParams(dto)).collect { result ->
				when (result) {
					is Success -> registerSuccess.value = result.message as? BaseResponseMessage
					is Failure -> registerError.value = messageOf(result)
					else -> Unit
				}
			}
			isLoading.value = false
		}
	}

	/** A failure's server text, else the generic error text. */
	private fun messageOf(failure: Failure): String =
		((failure.error as? app.checkout.state.ServerMessageError)?.message as? BaseResponseMessage)?.content
			?: ((failure.error as? app.checkout.state.BadRequestWithMessage)?.message as? BaseResponseMessage)?.content
			?: resources.getStringResource(R.string.register__error_message)

	/**
	 * Nothing is loaded up front; the screen starts from the defaults above.
	 */
	override suspend fun loadData() = Unit
}
