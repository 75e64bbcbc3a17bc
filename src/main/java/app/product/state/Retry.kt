package app.product.state

import app.checkout.state.Result2

/**
 * A result that asks for the call to be made again.
 */
class Retry : Result2()
