/*
 * A ProductDetailEvent that carries a message string, and two instances are equal when their
 * messages match.
 */
package product.state

import productstate.ProductDetailEvent

data class Success(val message: String) : ProductDetailEvent()
