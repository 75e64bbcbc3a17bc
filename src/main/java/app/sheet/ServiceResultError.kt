/*
 * Checkout error with an optional code, message text and message resource id, all null by default.
 * Two errors are equal only when all three match.
 */
package app.sheet

import app.checkout.state.ErrorData

class ServiceResultError(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorMessageResId: Int? = null,
) : ErrorData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ServiceResultError) {
            return false
        }
        if (errorCode != other.errorCode) {
            return false
        }
        if (errorMessage != other.errorMessage) {
            return false
        }
        return errorMessageResId == other.errorMessageResId
    }

    /**
     * Hashes the same three fields as equals, 31 times the previous result plus the next field's
     * hash, with null counted as 0, so equal errors hash alike.
     */
    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (errorMessageResId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MasterPassServiceResultError(errorCode=$errorCode, errorMessage=$errorMessage, errorMessageResId=$errorMessageResId)"
    }
}
