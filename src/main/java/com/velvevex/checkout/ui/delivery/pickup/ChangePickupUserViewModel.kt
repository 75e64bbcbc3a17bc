/*
 * Holds the form state for choosing who picks up an order: the signed-in user or another person,
 * each with first name, last name and phone fields. The view calls a text-changed handler on each
 * edit. Each handler passes the raw text to the field for the current pickup mode, then builds a
 * fresh validator whose onError and onValid callbacks feed the matching error field. The
 * isSelfPickup and isOtherPerson flags decide which name fields get the text, and isEnabled must
 * be true before the name and other-person phone handlers do anything.
 */
package com.velvevex.checkout.ui.delivery.pickup

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.DeliveryPersonInteractor
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import resources.ResourceProvider
import validation.toValidator

/**
 * Of the constructor values, this class reads only resourceProvider, for error texts;
 * deliveryPersonInteractor is public and is called from SetDeliveryPersonCallback.
 */
class ChangePickupUserViewModel(
    private val tokenInfo: TokenInfoWrapper,
    private val storeInfo: StoreInfoWrapper,
    private val sharedValues: SharedValues,
    private val resourceProvider: ResourceProvider,
    val deliveryPersonInteractor: DeliveryPersonInteractor
) : BaseViewModel<Any?>() {

    val userPhone = MutableLiveData<String?>()
    val userPhoneError = MutableLiveData<String?>()
    val otherPhone = MutableLiveData<String?>()
    val otherPhoneError = MutableLiveData<String?>()
    val selfFirstName =MutableLiveData<String?>()
    val selfLastName =MutableLiveData<String?>()
    val otherFirstName =MutableLiveData<String?>()
    val otherLastName =MutableLiveData<String?>()
    /**
     * firstNameError and lastNameError serve both pickup modes, so an error from one mode stays
     * until the next name edit.
     */
    val firstNameError = MutableLiveData<String?>()
    val lastNameError = MutableLiveData<String?>()
    /**
     * Starts false, so every name edit and other-phone edit is ignored until it is set to true;
     * onUserPhoneTextChanged does not check it.
     */
    var isEnabled :Boolean =false

    val isSelfPickup = MutableLiveData<Boolean>(true)
    val isOtherPerson = MutableLiveData<Boolean>(false)

    var deliveryPerson: PickUpDeliveryPerson? = null

    fun onFirstNameTextChanged(textInput: CharSequence) {
        if (isEnabled) {
            // Validation uses the trimmed text while the field gets the raw text, so input of only
            // spaces is stored but fails notEmpty.
            val firstName = textInput.toString().trim()
            // The two flags are checked separately: if both are true the text goes to both fields,
            // and if neither is, nothing is stored but validation still runs.
            if (isSelfPickup.value ==true) {
                selfFirstName.l(textInput.toString())
            }
            if (isOtherPerson.value == true) {
                otherFirstName.l(textInput.toString())
            }

            // A new validator is built on every call, so no state carries over between edits;
            // onValid passes null to clear the error.
            val firstNameValidator = firstName.toValidator()
            firstNameValidator.notEmpty(resourceProvider.getString(R.string.change_pickup_user_first_name_empty_error))
            // The 40-character limit applies to the trimmed text, so leading and trailing spaces
            // do not count toward it.
            firstNameValidator.maxLength(40, resourceProvider.getString(R.string.account_address_first_name_lenght_error))
            firstNameValidator.onError = { error -> firstNameError.l(error) }
            firstNameValidator.onValid = { firstNameError.l(null) }
            firstNameValidator.validate()
        }
    }

    fun onLastNameTextChanged(textInput: CharSequence) {
        if (isEnabled) {
            // Same flow as onFirstNameTextChanged, using the last-name fields and messages.
            val lastName = textInput.toString().trim()
            if (isSelfPickup.value == true) {
                selfLastName.l(textInput.toString())
            }
            if (isOtherPerson.value==true) {
                otherLastName.l(textInput.toString())
            }
            val lastNameValidator = lastName.toValidator()
            lastNameValidator.notEmpty(resourceProvider.getString(R.string.change_pickup_user_last_name_empty_error))
            lastNameValidator.maxLength(40,resourceProvider.getString(R.string.account_address_last_name_length_error))
            lastNameValidator.onError = { error -> lastNameError.l(error) }
            lastNameValidator.onValid = { lastNameError.l(null) }
            lastNameValidator.validate()
        }
    }

    fun onOthersPhoneTextChanged(textInput: CharSequence) {
        // The bare mask string and the empty string skip validation; an empty string leaves
        // otherPhoneError as it was.
        if (textInput.toString() != "(5__)___-__-__" && textInput.toString() != "" && isEnabled) {
            // Strips dashes, underscores, parentheses and spaces, e.g. (532)123-45-67 becomes
            // 5321234567, 10 characters, which passes minLength(10); a partly filled
            // (53_)___-__-__ becomes 53 and fails it.
            val phoneNumberUnformattedNotTrimmed = textInput.toString().replace(Regex("[\\-_() ]"), "")
            val phoneNumberUnformatted = phoneNumberUnformattedNotTrimmed.trim()
            // otherPhone receives the masked text, not the stripped digits.
            otherPhone.l(textInput.toString())

            val phoneValidator = phoneNumberUnformatted.toValidator()

            phoneValidator.minLength(10, resourceProvider.getString(R.string.phone_number_field_length_error))
            phoneValidator.validPhoneNumber(resourceProvider.getString(R.string.invalid_phone_number_error))

            phoneValidator.onError = { error -> otherPhoneError.l(error) }
            phoneValidator.onValid = { otherPhoneError.l(null) }
            phoneValidator.validate()
        } else if (textInput.toString() == "(5__)___-__-__" && isEnabled == true) {
            otherPhoneError.l("${resourceProvider.getString(R.string.phone_number_field_is_null_error)}")
        }

    }

    /**
     * Same flow as onOthersPhoneTextChanged, but for the user's own phone and without the
     * isEnabled check, so it runs even while the form is disabled.
     */
    fun onUserPhoneTextChanged(textInput:CharSequence){
        if(textInput.toString()!="(5__)___-__-__" && textInput.toString()!="") {

            val phoneNumberUnformattedNotTrimmed =
                textInput.toString().replace(Regex("[\\-_() ]"), "")
            val phoneNumberUnformatted = phoneNumberUnformattedNotTrimmed.trim()
            userPhone.l(textInput.toString())

            val phoneValidator = phoneNumberUnformatted.toValidator()

            phoneValidator.minLength(10, resourceProvider.getString(R.string.phone_number_field_length_error))
            phoneValidator.validPhoneNumber(resourceProvider.getString(R.string.invalid_phone_number_error))

            phoneValidator.onError = { error -> userPhoneError.l(error) }
            phoneValidator.onValid = { userPhoneError.l(null) }
            phoneValidator.validate()
        }else if(textInput.toString()=="(5__)___-__-__"){
            userPhoneError.l("${resourceProvider.getString(R.string.phone_number_field_is_null_error)}")
        }
    }

    /**
     * Returns immediately without loading anything.
     */
    override suspend fun awaitReady() {

    }
}
