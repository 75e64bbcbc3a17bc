/*
 * View state pairing a selected-filter count with an optional filter list, compared by value.
 */
package quickfilter.state

import java.util.ArrayList

class QuickFilterViewState(
    val selectedFilterCount: Int,
    val quickFilterList: ArrayList<*>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickFilterViewState) return false

        // The lists compare through their own equals, so distinct list instances with equal
        // contents still make the states equal, and two null lists match.
        if (quickFilterList != other.quickFilterList) return false
        if (selectedFilterCount != other.selectedFilterCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quickFilterList?.hashCode() ?: 0
        result = 31 * result + selectedFilterCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuickFilterViewState(quickFilterList=$quickFilterList, selectedFilterCount=$selectedFilterCount)"
    }
}
