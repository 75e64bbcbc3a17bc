package register

import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.crypto.tink.internal.p
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.interactors.authentication.RegisterInteractor
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import compat.ColorResources
import app.di.AppResources
import app.payment2.CommonUtils
import app.common.util.EventTrigger
import flows.StateFlowAdapter
import flows.StateFlowFactory
import fonts.FontLoader
import app.password.PasswordStrengthState
import rules.LengthRule
import rules.LowercaseRule
import rules.NumberRule
import rules.UppercaseRule
import app.forms.ActionClickableSpan
import password.strength.PasswordStrengthItem
import ui.SpanUtils

/**
 * Form state lives in LiveData, which the indexed callback classes in this package write into.
 */
class RegisterViewModel(
	val authInteractor: RegisterInteractor,
	val resources: AppResources,
	val storeInfo: StoreInfoWrapper,
	val eventChannel: p,
	val tokenInfo: TokenInfoWrapper,
	val checkoutInteractor: CheckoutInteractor,
	val dispatchers: CommonUtils
) : BaseViewModel() {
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

	var phoneNumber: String = ""

	/**
	 * Both checkboxes start unchecked.
	 */
	val isTermsChecked = MutableLiveData<Boolean>().apply { value = false }
	val isMarketingChecked = MutableLiveData<Boolean>().apply { value = false }
	val selectedDate = MutableLiveData<String?>()
	val verificationEvent = MutableLiveData<String?>()
	/**
	 * The gender starts as NOT_SELECTED, so genderHint is false until a gender is chosen.
	 */
	val selectedGender = MutableLiveData(Gender.NOT_SELECTED)
	val genderLabel = selectedGender.map(Gender::getFullName)
	val genderHint =
		selectedGender.map { it != Gender.NOT_SELECTED }

	val registerEvent = MutableLiveData<String?>()
	val otpEvent = MutableLiveData<String?>()
	val navigationTarget = MutableLiveData<String?>()

	/**
	 * This is the initial password strength state, with all four rules present and none given a
	 * second argument yet.
	 */
	val storeTypeFlow = StateFlowFactory.create(
		PasswordStrengthState(
			uppercaseItem = PasswordStrengthItem(UppercaseRule, null),
			lowercaseItem = PasswordStrengthItem(LowercaseRule, null),
			digitItem = PasswordStrengthItem(NumberRule, null),
			lengthItem = PasswordStrengthItem(LengthRule, null)
		)
	)
	val storeTypeList = StateFlowAdapter(storeTypeFlow)

	// Kullanım koşulları metni
	val webViewText = MutableLiveData<SpannableString>().apply {
		val beforeTerms = resources.getString(R.string.granted)
		val afterTerms = resources.getString(R.string.terms)
		// A single space joins the parts, so parts of length 5 and 8 give a 14-character message.
		val fullMessage = "$beforeTerms $afterTerms"

		// Yalnızca ilk kısım tıklanabilir, renkli ve özel yazı tipinde
		val actionText = SpannableString(fullMessage)
		// Click, color and font all cover 0 up to beforeTerms.length, so only the first part
		// reacts. A click runs ResetCallback index 2, which sets showTermsDialog to true.
		actionText.setSpan(
			ActionClickableSpan(
				ResetCallback(this@RegisterViewModel, 2)
			), 0, beforeTerms.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)

		val app = resources.app
		SpanUtils.setForegroundColor(
			actionText,
			0,
			beforeTerms.length,
			ColorResources.getColor(app, R.color.palette_blue_200)
		)
		SpanUtils.setFont(
			actionText,
			0,
			beforeTerms.length,
			FontLoader.load(R.font.italiana, app)
		)

		// The value is set during construction, so the first observer receives the text at once.
		this@apply.value = actionText
	}

	/**
	 * Nothing is loaded up front.
	 */
	override suspend fun loadData() = Unit
}
