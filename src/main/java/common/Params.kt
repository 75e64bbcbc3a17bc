package common

import app.checkout.state.Request

/**
 * The parameters a v2 interactor is run with; each interactor that needs some has a subclass.
 */
interface Params : Request
