/*
 * Wraps a ResultWrapper as a CommonUtils2 value whose equality and hash depend only on the wrapped
 * result.
 */
package app.validation

import app.common3.CommonUtils2
import app.compose.image2.ResultWrapper

class NotValidResult(@JvmField val validationResult: ResultWrapper) : CommonUtils2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotValidResult) {
            return false
        }
        if (validationResult != other.validationResult) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return validationResult.hashCode()
    }

    override fun toString(): String {
        // The text is labelled NotValid, not with the class name.
        return "NotValid(validationResult=" + validationResult + ")"
    }
}
