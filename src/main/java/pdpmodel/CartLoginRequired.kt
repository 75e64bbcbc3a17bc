package pdpmodel

import app.layout2.NavigationEvent

/** A cart change the server refused as unauthorized: the guest logs in first. */
object CartLoginRequired : NavigationEvent()
