/*
 * Turns clicks on the pickup-from-store page into view model calls or navigation, with the
 * constructor id choosing the branch: 0 takes a city filter, 1 takes a point-of-service item, and
 * any other id goes back. The clicked value arrives untyped and is cast, so each handler must only
 * be wired to a source of the matching type.
 */
package app.pdp.pickupfromstore

import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.update

class PickupFromStoreClickHandler(private val fragment: PickupFromStoreFragment, private val id: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val cityFilter = value as PointOfServiceCityFilter
                fragment.viewModel.apply {
                    // The full list falls back to empty when there is no point-of-service state
                    // yet.
                    cityFilterClick(
                        cityFilter,
                        cityFilterState.value.pointOfServiceCityFilterList,
                        selectedPointOfService.value?.pointsOfServiceOriginalList.orEmpty()
                    )
                }
            }

            1 -> {
                val selected = value as PointOfServiceItem
                val pointOfServiceState = fragment.viewModel.selectedPointOfService
                // The last item matching the selected pos code becomes the selected item
                var selectedItem: PointOfServiceItem? = null
                // Example: codes [1, 2] with code 2 clicked become [1 unselected, 2 selected] with
                // item 2 as the selection; with no state the list is empty and the update below
                // leaves the state null.
                val pointsOfService = pointOfServiceState.value?.pointsOfServiceBySelectedCity?.map { item ->
                    val isSelected = item.posCode == selected.posCode
                    if (isSelected) {
                        selectedItem = item
                    }
                    // Every item is copied, so only items with the matching pos code stay flagged as
                    // selected.
                    item.copy(isSelected = isSelected)
                } ?: emptyList()
                pointOfServiceState.update {
                    it?.copy(
                        pointsOfServiceBySelectedCity = pointsOfService,
                        selectedPointOfServiceItem = selectedItem
                    )
                }
            }

            else -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
