/*
 * Wraps one point-of-service city filter as the state of a list item.
 */
package app.pos

import app.pointofservice.PointOfServiceCityFilter

data class PointOfServiceCityFilterItemViewState(
    val cityFilter: PointOfServiceCityFilter
)
