/*
 * Writes the picked date into a shared calendar and passes it to the observer as a day-month-year
 * string.
 */
package app.forms

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.ui.listeners.PersonalInfoObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetListener(
    val calendar: Calendar,
    val observer: PersonalInfoObserver,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val observer = this.observer
        val calendar = this.calendar
        // Fields 1, 2 and 5 are Calendar's YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based, as Calendar expects.
        calendar.set(1, year)
        calendar.set(2, month)
        calendar.set(5, dayOfMonth)
        observer.invoke(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()))
    }
}
