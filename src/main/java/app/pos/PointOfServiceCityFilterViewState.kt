/*
 * Holds the available point-of-service city filters and the selected one, null when none is
 * selected.
 */
package app.pos

import app.pointofservice.PointOfServiceCityFilter

data class PointOfServiceCityFilterViewState(
    val pointOfServiceCityFilterList: List<PointOfServiceCityFilter>,
    val selectedCityFilter: PointOfServiceCityFilter?
)
