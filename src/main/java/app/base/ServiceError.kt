/*
 * Payment event that wraps an ErrorData reason for a service failure.
 */
package app.base

import app.checkout.state.ErrorData

data class ServiceError(val reason: ErrorData) : PaymentEvent()
