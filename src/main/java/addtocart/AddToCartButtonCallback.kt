package addtocart

/**
 * The add-to-cart button's events, as AddToCartButtonView hands them to its listener. (The name
 * pdp.addtocart.AddToCartButtonCallback, which the view imported, is a decompiled lambda class.)
 */
enum class AddToCartButtonCallback {
    ADD_TO_CART,
    REMOVE_FROM_CART,
    QUANTITY_SUBTRACTED,
    MAX_QUANTITY_REACHED,
    ENABLE_QUANTITY_SELECT,
    REDIRECT_TO_PDP,
}
