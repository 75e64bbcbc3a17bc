/*
 * Keeps the pick-up person form's state as LiveData fields and sends the chosen person to
 * checkout. The two phone handlers build a validator for one number field. Its error callback,
 * PickupUserTextCallback, writes that field's error LiveData, and its success callback,
 * PickupUserAction, clears it. Type 1 selects phoneError and type 0 selects alternatePhoneError.
 * PickupUserClickListener calls these handlers on confirm, then reads the error fields to decide
 * whether to call setDeliveryPerson. setDeliveryPerson maps each collected result onto the base
 * class's post methods.
 */
package ui.pickupuser

import androidx.lifecycle.MutableLiveData
import app.checkout.state.ErrorResult
import app.common.sheet.createValidator
import checkout.request.DeliveryPersonRequest
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.telvonia.R
import result.SuccessResult

class ChangePickupUserViewModel(
    val tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    val sharedValues: SharedValues,
    val resources: AppResources,
    val checkoutInteractor: CheckoutInteractor
) : BaseViewModel() {

    /**
     * Nothing is fetched when the screen opens; all state here is filled by the input handlers.
     */
    override suspend fun loadData() {

    }

    var pickUpDeliveryPerson : PickUpDeliveryPerson? = null

    /**
     * Stays false until the confirm click turns it on; only onPhoneTextChanged checks it.
     */
    var validationEnabled = false

    /**
     * The screen opens with phone mode selected; PickupUserCallback clears one of these flags when
     * the other option is checked.
     */
    val phoneSelected = MutableLiveData(true)
    val emailSelected = MutableLiveData(false)

    val nameError = MutableLiveData<String?>()
    val surnameError = MutableLiveData<String?>()
    /**
     * phoneNameInput and emailNameInput receive the formatted name and surname in email mode.
     */
    val phoneNameInput = MutableLiveData<String?>()
    val emailNameInput = MutableLiveData<String?>()
    val phoneInput = MutableLiveData<String?>()
    val phoneError = MutableLiveData<String?>()
    /**
     * phoneNameValue and emailNameValue receive the formatted name and surname in phone mode.
     */
    val phoneNameValue = MutableLiveData<String?>()
    val emailNameValue = MutableLiveData<String?>()


    val alternatePhoneInput = MutableLiveData<String?>()

    val alternatePhoneError = MutableLiveData<String?>()



    fun onPhoneTextChanged(text: CharSequence) {
        // The untouched mask and the empty string skip validation. An empty string leaves every
        // error value as it was.
        if (text.toString() != "(5__)___-__-__" && text.toString() != "" && validationEnabled) {
            // Strips hyphens, underscores, parentheses and spaces, so "(532)123-45-67" becomes
            // "5321234567", ten characters.
            val trimmed = text.toString().replace("[\\-_() ]".toRegex(), "").trim()
            phoneInput.setValue(text.toString())
            val phoneValidator = trimmed.createValidator()
            phoneValidator.addMaxLengthRule(
                10,
                resources.getStringResource(R.string.error_phone_min_length)
            )
            phoneValidator.addEmailRule(resources.getStringResource(R.string.error_invalid_email))
            // On failure the message lands in phoneError through type 1; on success type 1 clears
            // phoneError.
            phoneValidator.onError(PickupUserTextCallback(this, 1))
            phoneValidator.onSuccess(PickupUserAction(this, 1))
            phoneValidator.validate()
        } else if (text.toString() == "(5__)___-__-__") {
            if (validationEnabled) {
                phoneError.setValue(resources.getStringResource(R.string.error_invalid_phone))
            }
        }
    }

    /**
     * Works like onPhoneTextChanged but writes alternatePhoneError through type 0. It runs whether
     * or not validationEnabled is set, so the untouched mask always sets an error here.
     */
    fun onAlternatePhoneTextChanged(text: CharSequence) {
        if (text.toString() != "(5__)___-__-__" && text.toString() != "") {
            val trimmed = text.toString().replace("[\\-_() ]".toRegex(), "").trim()
            alternatePhoneInput.setValue(text.toString())
            val phoneValidator = trimmed.createValidator()
            phoneValidator.addMaxLengthRule(
                10,
                resources.getStringResource(R.string.error_phone_min_length)
            )
            phoneValidator.addEmailRule(resources.getStringResource(R.string.error_invalid_email))
            phoneValidator.onError(PickupUserTextCallback(this, 0))
            phoneValidator.onSuccess(PickupUserAction(this, 0))
            phoneValidator.validate()
        } else if (text.toString() == "(5__)___-__-__") {
            alternatePhoneError.setValue(resources.getStringResource(R.string.error_invalid_phone))
        }
    }

    /**
     * Sends the pick-up person of the cart (payment/v1/setDeliveryPerson); the server's answer
     * comes back through messageLiveData, a failure through errorLiveData.
     */
    suspend fun setDeliveryPerson(storeId: String, cartId: String, firstName: String, lastName: String, phone: String?) {
        // A success message that is not a BaseResponseMessage is passed on as null. Result types
        // other than the three matched are ignored.
        checkoutInteractor.execute(DeliveryPersonRequest(DeliveryPersonDto(storeId, cartId, firstName, lastName, phone)))
            .collect { result ->
                when (result) {
                    is SuccessResult -> postResult(result.data, result.message as? BaseResponseMessage)
                    is ErrorResult -> postError(result.error)
                    is ErrorResult2 -> errorHybrisForCart<Any>(result)
                }
            }
    }
}
