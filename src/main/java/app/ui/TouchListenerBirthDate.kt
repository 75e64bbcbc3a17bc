package app.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.MotionEvent
import android.view.View
import com.velvevex.account.ui.personal.information.AccountPersonalInformationFragment
import app.ui.listeners.PersonalInfoObserver
import app.forms.DateSetListener
import lambdas.LambdaDispatcher
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import java.util.Calendar

/**
 * The personal information screen's part of TouchListener.kt (kind 2, the birth date field's date
 * picker), the home carousel banner's (kind 0, a banner's touch) and the bank transfer page's
 * (kind 1, the bank field opening its picker), moved here: the rest of that
 * file names a GustoPopupFloatingButtonView that exists nowhere, so it can't compile.
 */
class TouchListener(val target: Any?, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val dispatcher = target as LambdaDispatcher?
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> dispatcher?.invoke(true)
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> dispatcher?.invoke(false)
                }
                // Returning false leaves the event unconsumed, so the view still gets it and its
                // own click handling keeps working.
                false
            }

            2 -> {
                val fragment = target as AccountPersonalInformationFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val today = Calendar.getInstance().timeInMillis

                    // Reads the birthday input from the binding before opening the picker
                    fragment.getBinding().nameInput
                    val dateSetCallback = PersonalInfoObserver(fragment, 1)
                    val context = fragment.requireContext()
                    // The picker opens on the current date.
                    val calendar: Calendar = Calendar.getInstance()
                    val dateSetListener = DateSetListener(calendar, dateSetCallback)
                    val dd = DatePickerDialog(
                        context,
                        dateSetListener,
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    // Capping maxDate at the moment of the touch keeps a future birthday from
                    // being picked.
                    dd.datePicker.maxDate = today

                    dd.show()
                }
                true
            }
            1 -> {
                // The bank transfer page's bank field opens its bank picker.
                val fragment = target as TransferFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    fragment.getBinding().copyIbanButton.performClick()
                }
                true
            }

            // The other kinds are in TouchListener.kt, left out.
            else -> false
        }
    }
}
