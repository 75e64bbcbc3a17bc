/*
 * Wraps one Filters value, and equality, hashing and toString all go through that value. Two
 * states that wrap equal Filters compare equal and return the same hash code.
 */
package app.plp.filter

import com.velvevex.repository.domain.plp.model.Filters

class QuickFilterItemViewState(val item: Filters) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuickFilterItemViewState) return false

            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "QuickFiltersFilterSortingItemViewState(item=$item)"
        }
    }
