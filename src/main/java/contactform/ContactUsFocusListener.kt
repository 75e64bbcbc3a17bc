/*
 * Reacts to focus changes on contact form fields: index 0 opens the channel dialog, 2 loads cities
 * and any other value opens the category dialog, each only when focus is gained, while 1 copies
 * the phone input into the form on every change, gain or loss.
 */
package contactform

import android.view.View
import app.ui.binding.ContactUsBinding
import com.velvevex.account.ui.help.contactform.ContactUsFragment

/**
 * ContactUsFragment focus listener'ı
 */
class ContactUsFocusListener(
    private val fragment: ContactUsFragment,
    private val caseIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (caseIndex) {
            0 -> {
                if (hasFocus) {
                    fragment.showContactChannelDialog()
                }
            }
            1 -> {
                fragment.viewModel.contactForm.phoneNumber = (fragment.getBinding() as ContactUsBinding).phoneInput.text.toString()
            }
            2 -> {
                if (hasFocus) {
                    fragment.viewModel.loadCities()
                }
            }
            else -> {
                if (hasFocus) {
                    fragment.showCategoryDialog()
                }
            }
        }
    }
}
