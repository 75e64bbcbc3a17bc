package app.layout2

/** A navigation the product page does not handle. */
object UnsupportedNavigation : NavigationEvent()
