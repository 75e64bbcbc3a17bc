/*
 * Navigation directions from the listing screen to the main filter screen, carrying a default
 * category id as a string argument.
 */
package app.flow.mapping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvonia.R

data class ListingToFilterMainAction(val defaultCategoryId: String) : NavDirections {
    override val actionId = R.id.action_listingFragment_to_filterMainFragment

    /**
     * A new Bundle is built on every read, holding only the defaultCategoryId string.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("defaultCategoryId", defaultCategoryId)
            return result
        }

    override fun toString() = "ActionListingFragmentToFilterMainFragment(defaultCategoryId=$defaultCategoryId)"
}
