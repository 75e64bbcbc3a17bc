package app.pdp.productinfo2

/**
 * Action that sends a guest who changed a favourite to the login.
 */
object AnyPageOpenAction : ProductInfoListAction()
