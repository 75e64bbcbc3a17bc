/*
 * Navigation directions from the listing screen to the quick-filter detail destination, carrying
 * one Filters item in the argument bundle.
 */
package app.flow.mapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.R
import java.io.Serializable

data class ListingToQuickFilterAction(
    val filterItem: Filters
) : NavDirections {
    override val actionId = R.id.action_listingFragment_to_quickFilterDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared Filters class, not on the runtime class of
            // filterItem. Parcelable is preferred when Filters implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(Filters::class.java)) {
                result.putParcelable("filterItem", filterItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Filters::class.java)) {
                result.putSerializable("filterItem", filterItem as Serializable)
            } else {
                // This is reached only if Filters implements neither interface, so reading
                // arguments throws rather than building an incomplete bundle.
                throw UnsupportedOperationException(
                    Filters::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString() = "ActionListingFragmentToQuickFilterBottomDialogFragment(filterItem=$filterItem)"
}
