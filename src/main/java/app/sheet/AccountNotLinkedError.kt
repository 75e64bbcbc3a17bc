/*
 * Checkout error carrying the msisdn of an account that is not linked. Equality and hash use only
 * that number, so two instances with the same msisdn are interchangeable.
 */
package app.sheet

import app.checkout.state.ErrorData

class AccountNotLinkedError(val msisdn: String) : ErrorData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountNotLinkedError) {
            return false
        }
        return msisdn == other.msisdn
    }

    override fun hashCode(): Int {
        return msisdn.hashCode()
    }

    override fun toString(): String {
        return "MasterPassAccountNotLinkedToMerchantError(msisdn=$msisdn)"
    }
}
