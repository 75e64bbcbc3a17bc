package app.layout2

/** Switches to the cart tab. */
object NavigateToCartTab : NavigationEvent()
