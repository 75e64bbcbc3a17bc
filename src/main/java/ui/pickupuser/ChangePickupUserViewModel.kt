package ui.pickupuser

import androidx.lifecycle.I_2
import app.di.AppResources
import app.common3.InstrumentUtils
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

class ChangePickupUserViewModel(
    val tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    val sharedValues: SharedValues,
    val resources: AppResources,
    val checkoutInteractor: CheckoutInteractor
) : BaseViewModel() {

    override suspend fun loadData() {

    }

    var pickUpDeliveryPerson : PickUpDeliveryPerson? = null

    /**
     * Stays false until the first submit click, so phone typing is not validated before then.
     */
    var validationEnabled = false

    /**
     * Phone mode starts selected and email mode starts unselected.
     */
    val phoneSelected = I_2(true)
    val emailSelected = I_2(false)

    val nameError = I_2<String?>()
    val surnameError = I_2<String?>()
    val phoneNameInput = I_2<String?>()
    val emailNameInput = I_2<String?>()
    val phoneInput = I_2<String?>()
    val phoneError = I_2<String?>()
    val phoneNameValue = I_2<String?>()
    val emailNameValue = I_2<String?>()


    val alternatePhoneInput = I_2<String?>()

    val alternatePhoneError = I_2<String?>()



    fun onPhoneTextChanged(text: CharSequence) {
        // The bare mask with no digits typed gets a fixed error instead of running the validator;
        // an empty string gets neither.
        if (text.toString() != "(5__)___-__-__" && text.toString() != "" && validationEnabled) {
            // Strips mask characters; for example, "(532)123-45-67" becomes "5321234567", which is
            // ten characters for the max-length rule.
            val trimmed = text.toString().replace("[\\-_() ]".toRegex(), "").trim()
            phoneInput.k(text.toString())
            val phoneValidator = InstrumentUtils.createValidator(trimmed)
            phoneValidator.addMaxLengthRule(
                10,
                resources.getStringResource(2131952705)
            )
            phoneValidator.addEmailRule(resources.getStringResource(2131952415))
            phoneValidator.onError = PickupUserTextCallback(this, 1)
            phoneValidator.onSuccess = PickupUserAction(this, 1)
            phoneValidator.validate()
        } else if (text.toString() == "(5__)___-__-__") {
            if (validationEnabled) {
                phoneError.k(resources.getStringResource(2131952704))
            }
        }
    }

    /**
     * Unlike onPhoneTextChanged, this ignores validationEnabled, so the mask error is set even
     * before the first submit.
     */
    fun onAlternatePhoneTextChanged(text: CharSequence) {
        if (text.toString() != "(5__)___-__-__" && text.toString() != "") {
            val trimmed = text.toString().replace("[\\-_() ]".toRegex(), "").trim()
            alternatePhoneInput.k(text.toString())
            val phoneValidator = InstrumentUtils.createValidator(trimmed)
            phoneValidator.addMaxLengthRule(
                10,
                resources.getStringResource(2131952705)
            )
            phoneValidator.addEmailRule(resources.getStringResource(2131952415))
            phoneValidator.onError = PickupUserTextCallback(this, 0)
            phoneValidator.onSuccess = PickupUserAction(this, 0)
            phoneValidator.validate()
        } else if (text.toString() == "(5__)___-__-__") {
            alternatePhoneError.k(resources.getStringResource(2131952704))
        }
    }
}
