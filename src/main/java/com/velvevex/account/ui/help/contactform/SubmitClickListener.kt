/*
 * Handles the submit tap: it hides the keyboard, clears all eight field errors, then reads each
 * input from the fragment's binding, writes it into contactForm and validates it in a fixed order.
 * When every error is still null afterwards and the privacy box is accepted, the phone number is
 * reformatted and send is launched in viewModelScope. Otherwise a missing acceptance sets
 * sendError, and any field error moves focus to the first failing field in that same order.
 * Clearing first matters because the final check reads the error LiveData directly, so an error
 * left from an earlier tap would otherwise block sending.
 */
package com.velvevex.account.ui.help.contactform

import android.view.View
import com.velvevex.account.R
import androidx.lifecycle.viewModelScope
import contactform.ContactFormClearAction
import contactform.ContactFormStringCallback
import app.common.sheet.createValidator
import app.ui.helpers2.StringUtils
import app.forms.hideKeyboard
import kotlinx.coroutines.launch

class SubmitClickListener(val fragment: ContactUsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        hideKeyboard(fragment)

        fragment.viewModel.apply {
            // Errors from the previous tap are wiped here; the checks below set them again only
            // for fields that still fail.
            firstNameError.value = null
            lastNameError.value = null
            phoneError.value = null
            emailError.value = null
            cityError.value = null
            ticketCategoryError.value = null
            messageError.value = null
            contactChannelError.value = null

            val firstNameText = fragment.getBinding().firstNameInput.text.toString()
            val normalizedFirstName = StringUtils.normalize(firstNameText)
            // contactForm gets the normalized text untrimmed, while the required and maximum
            // length rules run on the trimmed copy; the limit comes from an integer resource.
            val firstName = normalizedFirstName.trim()
            contactForm.firstName = normalizedFirstName
            firstName.createValidator().apply {
                addRequiredRule(resourceProvider.getStringResource(R.string.name_empty_error))
                addMaxLengthRule(
                    resourceProvider.getInteger(R.integer.account_fullNameLength),
                    resourceProvider.getStringResource(R.string.name_length_exceded)
                )
                onError { ContactFormStringCallback(fragment.viewModel, 4)(it) }
                onSuccess { ContactFormClearAction(fragment.viewModel, 4)() }
            }.validate()
            formChanged.value = true

            val lastNameText = fragment.getBinding().lastNameInput.text.toString()
            val normalizedLastName = StringUtils.normalize(lastNameText)
            val normalName = normalizedLastName.trim()
            contactForm.lastName = normalizedLastName
            normalName.createValidator().apply {
                addRequiredRule(resourceProvider.getStringResource(R.string.surname_empty_error))
                addMaxLengthRule(
                    resourceProvider.getInteger(R.integer.account_fullNameLength), resourceProvider.getStringResource(
                        R.string.surname_length_exceded
                    )
                )
                onError { ContactFormStringCallback(fragment.viewModel, 2)(it) }
                onSuccess { ContactFormClearAction(fragment.viewModel, 2)() }
            }.validate()
            formChanged.value = true

            val text1 = fragment.getBinding().phoneInput.text.toString()
            // An untouched mask and an empty field both skip validation, but only the untouched
            // mask raises the empty-number error. An emptied field therefore passes and leaves
            // contactForm.phoneNumber at its earlier value, possibly the one loadData set.
            val phoneNoText = text1.contentEquals("(5__)___-__-__") || text1 == ""
            // Telefon numarası
            if (!phoneNoText) {
                // Strips the mask characters before the length rule: "(532)123-45-67" becomes
                // "5321234567", 10 digits, which passes the limit of 10, while contactForm stores
                // the masked form.
                val unmaskedPhone = text1.replace("[\\-_() ]".toRegex(), "").trim()

                contactForm.phoneNumber = text1

                unmaskedPhone.createValidator().apply {
                    addMaxLengthRule(
                        10,
                        resourceProvider.getStringResource(R.string.suggestion_phone_length)
                    )
                    addEmailRule(resourceProvider.getStringResource(R.string.deneme))
                    onError { ContactFormStringCallback(fragment.viewModel, 3)(it) }
                    onSuccess { ContactFormClearAction(fragment.viewModel, 3)() }
                }.validate()
            } else if (text1 == "(5__)___-__-__") {
                phoneError.value = resourceProvider.getStringResource(R.string.phone_num_empty_error)
            }

            // Email
            val emailText = fragment.getBinding().emailInput.text
            val normalEmail = emailText.toString().trim()
            // Stored as typed; the rules check the trimmed copy.
            contactForm.email = emailText.toString()

            normalEmail.createValidator().apply {
                addRequiredRule(resourceProvider.getStringResource(R.string.email_empty_error))
                addNotEmptyRule(resourceProvider.getStringResource(R.string.email_rule_error))
                onError { ContactFormStringCallback(fragment.viewModel, 1)(it) }
                onSuccess { ContactFormClearAction(fragment.viewModel, 1)() }
            }.validate()
            formChanged.value = true


            // City
            val cityText = fragment.getBinding().cityInput.text
            // City, category and contact channel are checked only for empty text: a non-empty
            // field leaves its error null, and an empty one gets its error message.
            val isCityEmpty = cityText.toString() == ""
            if (!isCityEmpty) {
                if (cityText.toString() != contactForm.city) {
                    cityError.value = null
                }
            } else {
                cityError.value = resourceProvider.getStringResource(R.string.address_city_empty_error)
            }

            // Category
            val categoryText = fragment.getBinding().categoryInput.text
            val isCategoryEmpty = categoryText.toString() == ""
            if (!isCategoryEmpty) {
                if (categoryText.toString() !=
                    contactForm.ticketCategory
                ) {
                    ticketCategoryError.value = null
                }
            } else {
                ticketCategoryError.value = resourceProvider.getStringResource(R.string.feedback_this_spinner_title)
            }

            // message
            setMessage(fragment.getBinding().messageInput.text)


            // contactChannel
            val contactChannelText = fragment.getBinding().contactChannelInput.text
            val isContactChannelEmpty = contactChannelText.toString() == ""
            if (!isContactChannelEmpty) {
                if (contactChannelText.toString() !=
                    contactForm.contactChannel
                ) {
                    contactChannelError.value = null
                }
            } else {
                contactChannelError.value = resourceProvider.getStringResource(R.string.ticket_this_spinner_title)
            }

            // Sending requires all eight error LiveData to be null after the checks above.
            if (firstNameError.value == null &&
                lastNameError.value == null &&
                phoneError.value == null &&
                emailError.value == null &&
                cityError.value == null &&
                ticketCategoryError.value == null &&
                messageError.value == null &&
                contactChannelError.value == null) {
                if (privacyAccepted.value!!) {
                    // Reformats the stored masked number: "(532)123-45-67" becomes "(532)123 45
                    // 67" and then "(532) 123 45 67".
                    contactForm.phoneNumber = contactForm.phoneNumber!!
                        .replace("-", " ")
                        .replace(")", ") ")
                    // send suspends, so it runs in a viewModelScope coroutine rather than inside
                    // the click call.
                    viewModelScope.launch {
                        send()
                    }
                } else {
                    sendError.value = resourceProvider.getStringResource(R.string.error_other_conditions_must_accepted)
                }
            } else {
                // Only the first failing field, in validation order, gets focus, so the user lands
                // on the topmost error.
                if (fragment.viewModel.firstNameError.value != null) {
                    fragment.getBinding().firstNameInput.requestFocus()
                } else if (fragment.viewModel.lastNameError.value != null) {
                    fragment.getBinding().lastNameInput.requestFocus()
                } else if (fragment.viewModel.phoneError.value != null) {
                    fragment.getBinding().phoneInput.requestFocus()
                } else if (fragment.viewModel.emailError.value != null) {
                    fragment.getBinding().emailInput.requestFocus()
                } else if (fragment.viewModel.cityError.value != null) {
                    fragment.getBinding().cityInput.requestFocus()
                } else if (fragment.viewModel.ticketCategoryError.value != null) {
                    fragment.getBinding().categoryInput.requestFocus()
                } else if (fragment.viewModel.messageError.value != null) {
                    fragment.getBinding().messageInput.requestFocus()
                } else if (fragment.viewModel.contactChannelError.value != null) {
                    fragment.getBinding().contactChannelInput.requestFocus()
                }
            }
        }
    }
}
