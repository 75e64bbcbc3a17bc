/*
 * Event carrying one Location2 value; equality compares that location.
 */
package app.delivery

import app.location.Location2
import event.BaseEvent

data class CompleteSelection(val location: Location2) : BaseEvent(3)
