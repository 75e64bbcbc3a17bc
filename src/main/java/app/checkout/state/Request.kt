package app.checkout.state

/**
 * The parameters an interactor is run with; each interactor that needs some has a subclass.
 */
interface Request
