/*
 * A ProductDetailEvent that carries an ErrorData reason and, as a data class, compares equal when
 * the reasons are equal.
 */
package product.state

import productstate.ProductDetailEvent
import app.checkout.state.ErrorData

data class Failure(val reason: ErrorData) : ProductDetailEvent()
