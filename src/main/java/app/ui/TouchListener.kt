/*
 * Handles touches for four kinds of target: a press-state callback, a transfer action view, a
 * birthday date picker and a draggable floating button. Only kind 0, and drag actions other than
 * down and move, return false, which leaves the event to the view's own handling.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.MotionEvent
import android.view.View
import com.velvevex.account.ui.personal.information.AccountPersonalInformationFragment
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.telvonia.v2.home.ui.gustofloatingbutton.GustoPopupFloatingButtonView
import app.ui.listeners.PersonalInfoObserver
import app.forms.DateSetListener
import lambdas.LambdaDispatcher
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class TouchListener(val target: Any?, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                // Invokes the dispatcher with true on press and false on release or cancel; a null
                // dispatcher is skipped.
                val dispatcher = target as LambdaDispatcher?
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> dispatcher?.invoke(true)
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> dispatcher?.invoke(false)
                }
                false
            }

            1 -> {
                val f = target as TransferFragment
                // Every event is consumed, and only the release performs the click.
                if (event.action == MotionEvent.ACTION_UP) {
                    f.getBinding().actionView.performClick()
                }
                true
            }

            2 -> {
                val f = target as AccountPersonalInformationFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val today = Calendar.getInstance().timeInMillis

                    // Reads the birthday input from the binding before opening the picker
                    f.getBinding().etBirthDay
                    val dateSetCallback = PersonalInfoObserver(f, 1)
                    val context = f.requireContext()
                    // A fresh Calendar makes the picker open on the current date, while maxDate
                    // uses the time taken when the release was first handled.
                    val calendar: Calendar = Calendar.getInstance()
                    val dateSetListener = DateSetListener(calendar, dateSetCallback)
                    val dd = DatePickerDialog(
                        context,
                        dateSetListener,
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    dd.datePicker.maxDate = today

                    dd.show()
                }
                true
            }

            else -> {
                val f = target as GustoPopupFloatingButtonView
                f.gestureDetector.onTouchEvent(event)

                // Example: a 1000px parent and a 200px view give a limit of 800, so a computed
                // newY of -50 becomes 0 and 900 becomes 800. With no View parent the limit is 0,
                // so the view stays at the top.
                val parent = v.parent as? View
                val parentHeight = parent?.height?.minus(v.height) ?: 0
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        f.translationOffset = event.y
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // event.y is relative to the view, so adding v.y and subtracting the
                        // offset saved on ACTION_DOWN keeps the finger on the same spot of the
                        // view while dragging.
                        val newY = event.y - f.translationOffset + v.y
                        v.y = min(max(0f, newY), parentHeight.toFloat())
                        return true
                    }
                }
                false
            }
        }
    }
}
