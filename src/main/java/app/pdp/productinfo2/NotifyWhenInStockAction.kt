package app.pdp.productinfo2

/**
 * Action that sends a guest who asked to be notified of the stock to the login.
 */
object NotifyWhenInStockAction : ProductInfoListAction()
