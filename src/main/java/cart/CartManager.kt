package cart

/**
 * The market the cart is kept for: set when a market is saved as the user's store.
 */
class CartManager {
    var currentMarketId: String? = null
        private set

    fun setMarketId(marketId: String) {
        currentMarketId = marketId
    }
}
