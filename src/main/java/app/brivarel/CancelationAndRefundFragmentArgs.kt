/*
 * Carries the navigation arguments for the cancellation and refund fragment and rebuilds them from
 * a Bundle. fromBundle needs every key to be present, isOrderPickup included, and throws
 * IllegalArgumentException for a missing key. storeId, step, orderId and consignmentId must also
 * be non-null, while isOrderPickup may hold null. Arguments are checked in field order, so the
 * first missing or null one decides the error message.
 */
package app.brivarel

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelationAndRefundFragmentArgs(
    val storeId: String,
    val step: String,
    val orderId: String,
    val consignmentId: String,
    val isOrderPickup: String?
) : NavArgs {

    companion object {
        /**
         * Lets Java callers call fromBundle on the class directly instead of through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelationAndRefundFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CancelationAndRefundFragmentArgs::class.java.classLoader
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                // Bundle.getString also returns null when the key holds a non-String value, and
                // that case is reported here as a null argument.
                __storeId = bundle.getString("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val __step : String?
            if (bundle.containsKey("step")) {
                __step = bundle.getString("step")
                if (__step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __consignmentId : String?
            if (bundle.containsKey("consignmentId")) {
                __consignmentId = bundle.getString("consignmentId")
                if (__consignmentId == null) {
                    throw IllegalArgumentException("Argument \"consignmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consignmentId\" is missing and does not have an android:defaultValue")
            }
            val __isOrderPick : String?
            if (bundle.containsKey("isOrderPickup")) {
                // Unlike the other four arguments, a present key holding null is accepted here,
                // and only an absent key fails.
                __isOrderPick = bundle.getString("isOrderPickup")
            } else {
                throw IllegalArgumentException("Required argument \"isOrderPickup\" is missing and does not have an android:defaultValue")
            }
            // step is kept as any string and is not checked against CHANGE, CANCEL or RETURN.
            // Steps outside that set simply match no branch in the observer.
            return CancelationAndRefundFragmentArgs (
                storeId = __storeId,
                step = __step,
                orderId = __orderId,
                consignmentId = __consignmentId,
                isOrderPickup = __isOrderPick
            )
        }
    }
}
