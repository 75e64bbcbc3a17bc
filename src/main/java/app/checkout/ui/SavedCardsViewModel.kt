/*
 * Holds the form state for saving a card and checks the phone and card number as they change. Each
 * change handler builds a validator for the cleaned text. The validator's error and success
 * callbacks set or clear the matching error LiveData, and then isFormValid is worked out again
 * from isSubmitEnabled. The callbacks use kind 0 for the card number and kind 1 for the phone.
 */
package app.checkout.ui

import androidx.lifecycle.MutableLiveData
import app.common3.InstrumentUtils
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.savedcards.SaveCreditCardInteractor
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import validation2.PresetRule
import widgets.KeyStoreCipher

class SavedCardsViewModel(
    val resources: AppResources,
    val deleteCardUseCase: SaveCreditCardInteractor,
    val saveCardUseCase: SaveCreditCardInteractor,
    val repository: KeyStoreCipher
) : BaseViewModel() {

    val cardHolderName = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val phoneText = MutableLiveData("")
    /**
     * Null means there is no phone error. ViewModelTextCallback sets it and
     * ViewModelActionCallback clears it.
     */
    val phoneErrorMessage = MutableLiveData<String?>()
    val cardNumberText = MutableLiveData("")
    val cardNumberErrorMessage = MutableLiveData<String?>()
    val isFormValid = MutableLiveData(false)
    /**
     * Starts as false, which keeps the !! in isSubmitEnabled from failing unless null is set
     * later.
     */
    val termsAccepted = MutableLiveData(false)
    val pendingAction = MutableLiveData<CheckoutAction?>()
    val pendingResult = MutableLiveData<CheckoutResult?>()
    val saveCardEvent = MutableLiveData<Any?>()
    /**
     * Written by ClickableLinkSpan kinds 0 and 1 when their links are clicked.
     */
    val lidioPassTxt2 = MutableLiveData<String?>()
    val lidioPassTxt3 = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    var paymentDetails = PaymentDetails()

    // True while a field has an error or the terms are not accepted.
    val isSubmitEnabled: Boolean
        get() = phoneErrorMessage.value != null ||
            cardNumberErrorMessage.value != null ||
            !termsAccepted.value!!

    override suspend fun loadData() {
    }

    /**
     * Empty text matches neither branch, so nothing is updated, not even phoneText.
     */
    fun onPhoneChanged(text: CharSequence) {
        // The bare input mask means no digits have been entered yet.
        if (text.toString() != "(5__)___-__-__" && text.toString() != "") {
            // Only dashes are removed, so "(532)123-45-67" becomes "(532)1234567".
            val cleaned = text.toString().replace("-", "").trim()
            phoneText.value = text.toString()
            InstrumentUtils.createValidator(cleaned)
                .apply {
                    rules.add(
                        PresetRule(
                            resources.getStringResource(2131951696),
                            3
                        )
                    )
                    onError = ViewModelTextCallback(this@SavedCardsViewModel, 1)
                    onSuccess = ViewModelActionCallback(this@SavedCardsViewModel, 1)
                }
                .validate()
            // Worked out again after validate() returns, from whatever error values are set by
            // then.
            isFormValid.value = isSubmitEnabled
        } else if (text.toString() == "(5__)___-__-__") {
            // A mask with no digits counts as an error, while empty text is ignored.
            phoneErrorMessage.value = resources.getStringResource(2131951695)
            isFormValid.value = isSubmitEnabled
        }
    }

    fun onCardNumberChanged(text: CharSequence) {
        // Underscores are removed and the ends trimmed, so "4111 11__ ____ ____" becomes "4111
        // 11".
        val cleaned = text.toString().replace("_", "").trim()
        cardNumberText.value = text.toString()
        InstrumentUtils.createValidator(cleaned)
            .apply {
                addRequiredRule(resources.getStringResource(2131952934))
                onError = ViewModelTextCallback(this@SavedCardsViewModel, 0)
                onSuccess = ViewModelActionCallback(this@SavedCardsViewModel, 0)
            }
            .validate()
        isFormValid.value = isSubmitEnabled
    }
}
