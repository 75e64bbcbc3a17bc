/*
 * A ProductDetailActionEvent that carries an ErrorData reason; because it is a plain class, two
 * instances compare by identity.
 */
package product.state

import productstate.ProductDetailActionEvent
import app.checkout.state.ErrorData

class Rejected(val reason: ErrorData) : ProductDetailActionEvent()
