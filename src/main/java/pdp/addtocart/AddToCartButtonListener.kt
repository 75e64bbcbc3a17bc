package pdp.addtocart

/**
 * Hears the add-to-cart button's events (AddToCartButtonView, ProductDetailBottomBoxView): the
 * button or quantity tap that adds to the cart (the size sheet passes just this one, as a lambda),
 * the picker's add and subtract with the quantity they give, its remove, and its stock limit with
 * the quantity text; a listener that takes only the first lets the others pass.
 */
fun interface AddToCartButtonListener {
    fun onAddToCartClicked()
    fun onQuantityIncreased(quantity: Int) {}
    fun onQuantityDecreased(quantity: Int) {}
    fun onRemoveFromCartClicked() {}
    fun onStockLimitReached(quantity: String) {}
}
