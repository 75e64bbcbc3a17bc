/*
 * Keeps the unfiltered stores for city filtering, the shown city subset and its selection.
 */
package app.pdp.pickupfromstore

import app.pointofservice.PointOfServiceItem

data class PointOfServiceViewState(
    val pointsOfServiceOriginalList: List<PointOfServiceItem>,
    val pointsOfServiceBySelectedCity: List<PointOfServiceItem>,
    val selectedPointOfServiceItem: PointOfServiceItem?
)
