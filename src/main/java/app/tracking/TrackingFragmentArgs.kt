/*
 * Parses and holds the two required string arguments of the tracking screen. fromBundle rejects a
 * missing or null orderId or consignmentId with an IllegalArgumentException, and instances compare
 * and hash by both values.
 */
package app.tracking

import android.os.Bundle
import androidx.navigation.NavArgs

class TrackingFragmentArgs(
    @JvmField val orderId: String,
    @JvmField val consignmentId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingFragmentArgs {
            // containsKey tells an absent key from one stored as null, so each case gets its own
            // message.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("consignmentId")) {
                throw IllegalArgumentException("Required argument \"consignmentId\" is missing and does not have an android:defaultValue")
            }
            val consignmentId = bundle.getString("consignmentId")
                ?: throw IllegalArgumentException("Argument \"consignmentId\" is marked as non-null but was passed a null value.")
            return TrackingFragmentArgs(orderId, consignmentId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackingFragmentArgs) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (consignmentId != other.consignmentId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes: with hashes 2 and 5 the result is 2 * 31 + 5 = 67, and large
        // values wrap on Int overflow.
        return orderId.hashCode() * 31 + consignmentId.hashCode()
    }

    override fun toString(): String {
        return "TrackingFragmentArgs(orderId=" + orderId + ", consignmentId=" + consignmentId + ')'
    }
}
