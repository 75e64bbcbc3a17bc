/*
 * Event carrying one Location2; same shape as NavigateTown and CompleteSelection.
 */
package app.delivery

import app.location.Location2
import event.BaseEvent

data class NavigateDistrict(val location: Location2) : BaseEvent(3)
