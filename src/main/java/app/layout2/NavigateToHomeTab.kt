package app.layout2

/** Switches to the home tab. */
object NavigateToHomeTab : NavigationEvent()
