/*
 * Wraps one EmbroideryStatus with value equality: two instances are equal exactly when their
 * statuses are equal, and the hash is the status's hash so the two agree.
 */
package checkout.payment.state

import app.checkout.state.EmbroideryStatus

class PaymentStatusViewState(val status: EmbroideryStatus) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusViewState) return false
        if (this.status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        return this.status.hashCode()
    }

    override fun toString(): String {
        return "CreditCardPaymentStatusViewState(status=${this.status})"
    }
}
