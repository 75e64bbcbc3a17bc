/*
 * Sets one contact form error field to the received text, using the same caseIndex mapping as the
 * clear action: 0 is message, 1 email, 2 last name, 3 phone, and anything else first name.
 */
package contactform

import com.velvevex.account.ui.help.contactform.ContactUsViewModel
import functions.Callback

/**
 * Contact form string callback'leri
 */
class ContactFormStringCallback(
    private val viewModel: ContactUsViewModel,
    private val caseIndex: Int
) : Callback {
    /**
     * Each branch casts the value to a non-null String, so a null or non-string value throws
     * instead of being stored; the result is always Unit.
     */
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                viewModel.messageError.value = value as String
            }
            1 -> {
                viewModel.emailError.value = value as String
            }
            2 -> {
                viewModel.lastNameError.value = value as String
            }
            3 -> {
                viewModel.phoneError.value = value as String
            }
            else -> {
                viewModel.firstNameError.value = value as String
            }
        }
        return Unit
    }
}
