/*
 * Pairs a list of point of service items with a list of city filter options.
 */
package app.pointofservice

data class PointOfServices(
    val pointOfServiceItemList: List<PointOfServiceItem>,
    val pointOfServiceCityFilter: List<PointOfServiceCityFilter>
)
