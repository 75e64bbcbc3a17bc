/*
 * Clears one of the contact form's error fields by setting it to null, with caseIndex choosing the
 * field: 0 is message, 1 email, 2 last name, 3 phone, and any other value first name.
 */
package contactform

import com.velvevex.account.ui.help.contactform.ContactUsViewModel
import functions.NoArgAction

/**
 * Contact form için clear error action'ı
 * 
 * Hata mesajlarını temizler
 * 
 * @param caseIndex Hangi error field'ının temizleneceği belirler
 */
class ContactFormClearAction(
    private val viewModel: ContactUsViewModel,
    private val caseIndex: Int
) : NoArgAction {
    /**
     * Always returns Unit to fit the NoArgAction result type; an out-of-range index such as 7 or
     * -1 clears the first-name error.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                viewModel.messageError.value = null
            }
            1 -> {
                viewModel.emailError.value = null
            }
            2 -> {
                viewModel.lastNameError.value = null
            }
            3 -> {
                viewModel.phoneError.value = null
            }
            else -> {
                viewModel.firstNameError.value = null
            }
        }
        return Unit
    }
}
