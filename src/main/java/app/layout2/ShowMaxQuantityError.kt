package app.layout2

/**
 * A recommended product's quantity went past what may be put into the cart; the page shows [text].
 */
data class ShowMaxQuantityError(val text: String) : NavigationEvent()
