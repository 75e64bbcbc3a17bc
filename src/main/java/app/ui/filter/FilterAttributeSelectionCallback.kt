/*
 * Hands a filter attribute item to the view's item click listener, as a deselection for mode 0 and
 * as a selection otherwise.
 */
package app.ui.filter

import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView

// mode'a göre gelen item'ı view'un listener'ına iletir.
class FilterAttributeSelectionCallback(
    val view: FilterAttributeListView,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Anything but a FilterAttributeItem, null included, fails this cast with an exception.
        val item = value as FilterAttributeItem
        when (mode) {
            0 -> view.filterDetailItemClickListener?.onFilterItemDeselected(item)
            else -> view.filterDetailItemClickListener?.onFilterItemSelected(item)
        }
        return Unit
    }
}
