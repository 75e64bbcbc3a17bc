package addtocart

/** What the add-to-cart button's tap does: add, remove, or open the product's page. */
enum class AddToCartActionType {
    DEFAULT,
    REMOVE,
    REDIRECT_TO_PDP,
}
