package app.flow.mapping

import com.telvonia.v2.plp.ListingFragment
import databinding.FragmentListingBinding
import app.impression.ImpressionTracker

/**
 * Deferred actions of [ListingFragment], chosen by [kind]: reloading the listing
 * or creating the impression tracker for the product list.
 */
class ListingLazyValue(
    private val fragment: ListingFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val vm = fragment.listingViewModel
                // Reloads the listing with the last request. This requires uiStateFlow to hold a
                // ListingViewState whose listingResponseProperties is set; otherwise it throws.
                vm.fetchListingProduct(
                    vm.uiStateFlow.value
                        .listingResponseProperties!!.listingRequest
                )
                Unit
            }
            else -> {
                // The binding must be a FragmentListingBinding. The tracker observes that
                // binding's recyclerView.
                ImpressionTracker(
                    fragment.adapterFactory,
                    (fragment.binding as FragmentListingBinding).recyclerView
                )
            }
        }
    }
}
