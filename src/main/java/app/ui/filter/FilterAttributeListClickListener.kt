/*
 * Routes a list view click by mode: 0 closes, 1 applies, and every other value clears the filter;
 * callbacks that are not set do nothing.
 */
package app.ui.filter

import android.view.View
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView

class FilterAttributeListClickListener(
    val view: FilterAttributeListView,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> view.onCloseClicked?.invoke()
            1 -> view.onApplyFilter?.invoke()
            else -> view.onClearFilterClicked?.invoke()
        }
    }
}
