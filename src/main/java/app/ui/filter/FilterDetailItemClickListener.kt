package app.ui.filter

import com.velvevex.repository.domain.plp.model.FilterAttributeItem

/** Receives a tapped filter value from FilterAttributeListView's rows (see FilterAttributeSelectionCallback). */
interface FilterDetailItemClickListener {
    fun onFilterItemSelected(filterDetailItem: FilterAttributeItem)
    fun onFilterItemDeselected(filterDetailItem: FilterAttributeItem)
}
