/*
 * Receives values from the contact form view model and updates the screen, with caseIndex deciding
 * how the value is read and used. The indexes cover rebinding the view model, errors, loading
 * state, a success response, toasts, the city dialog, gender styling and an optional message. Each
 * branch casts the untyped value to the type it expects, so a callback must be paired with the
 * index that matches its source, or the cast throws. The return value is always Unit.
 */
package contactform

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.ContactUsBinding
import com.velvevex.account.R
import com.velvevex.account.ui.help.contactform.ContactUsFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.Gender
import functions.Callback
import androidx.appcompat.app.AlertDialog
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog

/**
 * ContactUsFragment state observer'ı
 */
class ContactUsObserver(
    private val fragment: ContactUsFragment,
    private val caseIndex: Int
) : Callback {
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Re-attaches the view model to the binding whenever this fires, whatever the
                // flag's value, so bound fields refresh.
                val value = value as Boolean
                (fragment.getBinding() as ContactUsBinding).setViewModel(fragment.viewModel)
            }
            1 -> {
                fragment.handleError(value as ErrorData)
            }
            2 -> {
                // Only loading and idle states change the progress dialog; any other ViewState
                // leaves it as it is.
                val viewState = value as ViewState
                if (viewState is LoadingState) {
                    fragment.showProgressDialog(true)
                } else if (viewState is IdleState) {
                    fragment.hideProgressDialog()
                }
            }
            3 -> {
                // The response message is shown before going back, so it appears as the form
                // screen closes.
                fragment.showResponseMessage(value as BaseResponseMessage)
                fragment.activity?.onBackPressed()
            }
            4 -> {
                // Unlike the last branch, this one hands null or empty text straight to the toast.
                fragment.showShortToast(value as String?)
            }
            5 -> {
                // A null list shows nothing; otherwise the dialog items come from citiesLiveData
                // rather than from the received list, with the stored city index checked and each
                // choice handled by the dialog listener's city branch.
                val value = value as List<*>?
                if (value != null) {
                    val context = fragment.requireContext()
                    val dialogBuilder = AlertDialog.Builder(context)
                    dialogBuilder.setTitle(fragment.getString(R.string.contact_us_dialog_title))
                    val cities = fragment.viewModel.citiesLiveData.value
                    dialogBuilder.setSingleChoiceItems(
                        cities?.toTypedArray(),
                        fragment.viewModel.selectedCityIndex,
                        ContactUsDialogClickListener(fragment, 0)
                    )
                    dialogBuilder.show()
                }
            }
            6 -> {
                val value = value as String?
                val femaleGender = Gender.FEMALE
                // Female is checked first; a value matching neither type, null included, stores
                // not selected and passes both buttons to styleTextView.
                if (value == femaleGender.type) {
                    fragment.viewModel.contactForm.gender = femaleGender.type
                    val femaleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderWoman
                    // The chosen button gets the selected background and white text, while the
                    // other one is passed to styleTextView.
                    femaleTextView.setBackgroundColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.profile_selected_black)
                    )
                    femaleTextView.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.default_white)
                    )
                    val maleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderMan
                    fragment.styleTextView(maleTextView)
                } else {
                    val maleGender = Gender.MALE
                    if (value == maleGender.type) {
                        fragment.viewModel.contactForm.gender = maleGender.type
                        val maleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderMan
                        maleTextView.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.profile_selected_black)
                        )
                        maleTextView.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.default_white)
                        )
                        val femaleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderWoman
                        fragment.styleTextView(femaleTextView)
                    } else {
                        fragment.viewModel.contactForm.gender = Gender.NOT_SELECTED.type
                        val maleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderMan
                        fragment.styleTextView(maleTextView)
                        val femaleTextView: TextView = (fragment.getBinding() as ContactUsBinding).tvGenderWoman
                        fragment.styleTextView(femaleTextView)
                    }
                }
            }
            else -> {
                // Null or empty messages are skipped, so only non-empty text becomes a toast.
                val message = value as String?
                if (message != null && message.length != 0) {
                    fragment.showShortToast(message)
                }
            }
        }
        return Unit
    }
}
