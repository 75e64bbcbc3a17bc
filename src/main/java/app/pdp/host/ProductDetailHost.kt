package app.pdp.host

/**
 * Host of the product detail toolbars (expanded and collapsed): receives their back, share, cart
 * and favourite taps.
 */
interface ProductDetailHost {
    fun onBackButtonClicked()
    fun onShareButtonClicked()
    fun onCartButtonClicked()
    fun onAddFavoriteClicked()
    fun onRemoveFavoriteClicked()
}
