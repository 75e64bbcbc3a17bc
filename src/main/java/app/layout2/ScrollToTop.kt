package app.layout2

/** Scrolls the product page back to its top. */
object ScrollToTop : NavigationEvent()
