/*
 * Event carrying one Location2; same shape as NavigateDistrict and CompleteSelection.
 */
package app.delivery

import app.location.Location2
import event.BaseEvent

data class NavigateTown(val location: Location2) : BaseEvent(3)
