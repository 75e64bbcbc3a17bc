package app.pdp.productinfo2

/**
 * Action that sends a guest who added to the cart to the login.
 */
object AddToCartAction : ProductInfoListAction()
