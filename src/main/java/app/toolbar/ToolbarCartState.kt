package app.toolbar

/**
 * The product pages' toolbar cart badge: how many products the cart holds.
 */
data class ToolbarCartState(
    val productCount: Int
)
