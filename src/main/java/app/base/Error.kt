/*
 * Payment event that wraps an ErrorData reason for a general failure.
 */
package app.base

import app.checkout.state.ErrorData

data class Error(val reason: ErrorData) : PaymentEvent()
