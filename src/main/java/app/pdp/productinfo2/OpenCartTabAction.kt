package app.pdp.productinfo2

/**
 * Action that opens the cart tab at its root.
 */
object OpenCartTabAction : ProductInfoListAction()
