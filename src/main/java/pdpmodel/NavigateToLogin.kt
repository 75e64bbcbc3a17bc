package pdpmodel

import app.layout2.NavigationEvent

/** Opens the login page: a guest's favourite or pickup-from-store tap, or a favourite change refused as unauthorized. */
object NavigateToLogin : NavigationEvent()
