/*
 * Holds one city filter option: its code, name and whether it is selected.
 */
package app.pointofservice

data class PointOfServiceCityFilter(
    val code: String,
    val name: String,
    val isSelected: Boolean
)
