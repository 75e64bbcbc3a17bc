/*
 * Click handler for the pick-up screen. Type 0 leaves the screen, and any other type confirms the
 * form. Confirming turns on validation, resets errors, and validates name and surname. It then
 * validates the number field of the selected mode through the view model's handlers. Next it reads
 * the error LiveData, which assumes the validators called their callbacks before validate()
 * returned. With no errors it sends the person through DeliveryPersonSetterLambda; otherwise it
 * focuses the first field with an error.
 */
package ui.pickupuser

import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.sheet.createValidator
import com.velvevex.telvonia.R
import textformat.formatName
import com.velvevex.checkout.ui.delivery.pickup.ChangePickupUserFragment
import com.velvevex.checkout.ui.delivery.pickup.DeliveryPersonSetterLambda

class PickupUserClickListener(
    private val fragment: ChangePickupUserFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (type){
            0 -> {
                fragment.findNavController()
                    .popBackStack()
                // The refresh flag is raised after popBackStack, in the same click, for the
                // delivery screen.
                fragment.viewModel.sharedValues.isUpdateDeliveryFragment.value = true
            }
            else -> {
                // Once set, this stays on, so later phone text changes are validated too.
                fragment.viewModel.validationEnabled = true

                // Reset error values for each attempt at validation.
                fragment.viewModel.run {
                    // Name and surname errors are always cleared. Each mode clears only the error
                    // of the number field it validates below, so an error on the other field
                    // survives.
                    nameError.setValue(null)
                    surnameError.setValue(null)
                    if (phoneSelected.value == true) {
                        alternatePhoneError.setValue(null)
                    }
                    if (emailSelected.value == true) {
                        phoneError.setValue(null)
                    }
                }



                // Name input validation steps.
                val nameInput =
                    fragment.getBinding().nameInput.text.toString()
                // Always true here, since it was set above.
                if (fragment.viewModel.validationEnabled) {
                    // The formatted, untrimmed name is stored for sending, while the trimmed copy
                    // is validated.
                    val nameFormatted = nameInput.formatName()
                    val nameTrimmed = nameFormatted.trim()
                    if (fragment.viewModel.phoneSelected.value == true) {
                        fragment.viewModel.phoneNameValue.setValue(nameFormatted)
                    }

                    if (fragment.viewModel.emailSelected.value == true) {
                        fragment.viewModel.phoneNameInput.setValue(nameFormatted)
                    }
                    val nameValidator = nameTrimmed.createValidator()
                    nameValidator.addRequiredRule(fragment.viewModel.resources.getStringResource(R.string.pickup_user_name_required))
                    nameValidator.addMaxLengthRule(
                        fragment.viewModel.resources.getInteger(R.integer.pickup_user_name_max_length),
                        fragment.viewModel.resources.getStringResource(R.string.pickup_user_name_max_length_error)
                    )
                    // Type 3 falls to the else branch of both callbacks, so it writes or clears
                    // nameError.
                    nameValidator.onError(PickupUserTextCallback(fragment.viewModel, 3))
                    nameValidator.onSuccess(PickupUserAction(fragment.viewModel, 3))
                    nameValidator.validate()
                }

                // Surname validation steps.
                val surnameInput =
                    fragment.getBinding().surnameInput.text.toString()
                if (fragment.viewModel.validationEnabled) {
                    // The surname is stored in emailNameValue or emailNameInput, and its length
                    // limit reuses the name's max-length integer.
                    val surnameFormatted = surnameInput.formatName()
                    val surnameTrimmed = surnameFormatted.trim()
                    if (fragment.viewModel.phoneSelected.value == true) {
                        fragment.viewModel.emailNameValue.setValue(surnameFormatted)
                    }

                    if (fragment.viewModel.emailSelected.value == true) {
                        fragment.viewModel.emailNameInput.setValue(surnameFormatted)
                    }
                    val surnameValidator = surnameTrimmed.createValidator()
                    surnameValidator.addRequiredRule(fragment.viewModel.resources.getStringResource(R.string.pickup_user_surname_required))
                    surnameValidator.addMaxLengthRule(
                        fragment.viewModel.resources.getInteger(R.integer.pickup_user_name_max_length),
                        fragment.viewModel.resources.getStringResource(R.string.pickup_user_surname_max_length_error)
                    )
                    // Type 2 writes or clears surnameError.
                    surnameValidator.onError(PickupUserTextCallback(fragment.viewModel, 2))
                    surnameValidator.onSuccess(PickupUserAction(fragment.viewModel, 2))
                    surnameValidator.validate()
                }

                // Phone mode validates the expiryInput field as the alternate phone; email mode
                // validates phoneInput. If neither flag is set, no number is validated.
                if (fragment.viewModel.phoneSelected.value == true) {
                    fragment.viewModel.onAlternatePhoneTextChanged(fragment.getBinding().expiryInput.text.toString(),
                    )
                }

                if (fragment.viewModel.emailSelected.value == true) {
                    fragment.viewModel.onPhoneTextChanged(fragment.getBinding().phoneInput.text.toString(),
                    )
                }

                // In email mode, an error exists only if phoneError is set. Otherwise it is true
                // unless phone mode is on with no alternatePhoneError. With both flags false this
                // is true, so nothing is sent.
                val hasError: Boolean =
                    if (fragment.viewModel.emailSelected.value == true) fragment.viewModel.phoneError.value != null
                    else !(fragment.viewModel.phoneSelected.value == true &&
                            fragment.viewModel.alternatePhoneError.value == null)
                if (fragment.viewModel.nameError.value == null && fragment.viewModel.surnameError.value == null && !hasError) {
                    // Prefixes "5" to the raw field text, matching the mask's fixed leading 5; a
                    // raw text of "321234567" would give "5321234567".
                    val deliveryValue = "5" + (if (fragment.viewModel.phoneSelected.value == true
                    ) fragment.getBinding().expiryInput.getRawText() else fragment.getBinding().phoneInput.getRawText())

                    // A name or surname never stored for the current mode is sent as an empty
                    // string.
                    val name = if (fragment.viewModel.phoneSelected.value == true) fragment.viewModel.phoneNameValue.value ?: ""
                    else fragment.viewModel.phoneNameInput.value ?: ""

                    val surname = if (fragment.viewModel.phoneSelected.value == true) fragment.viewModel.emailNameValue.value ?: "" else fragment.viewModel.emailNameInput.value ?: ""

                    // Without a store id or with an empty cart id the click ends here, with no
                    // message shown.
                    if (fragment.viewModel.storeInfoWrapper.getSelectedStoreId() != null &&
                        fragment.viewModel.storeInfoWrapper.selectedCartId.isNotEmpty()
                    ) {
                        fragment.viewModel.storeInfoWrapper.getSelectedStoreIdAndCartId(
                            DeliveryPersonSetterLambda(fragment.viewModel, name, surname, deliveryValue)
                        )
                    }
                } else {
                    // Focus order is name, surname, alternate phone, then phone. If hasError came
                    // only from both mode flags being false, no field gets focus.
                    if (fragment.viewModel.nameError.value != null) fragment.getBinding().nameInput.requestFocus()
                    else if (fragment.viewModel.surnameError.value != null) fragment.getBinding().surnameInput.requestFocus()
                    else if (fragment.viewModel.alternatePhoneError.value != null) fragment.getBinding().expiryInput.requestFocus()
                    else if (fragment.viewModel.phoneError.value != null) fragment.getBinding().phoneInput.requestFocus()
                }
            }
        }
    }
}
