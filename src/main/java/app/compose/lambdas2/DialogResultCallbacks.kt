/*
 * Turns a fragment result Bundle into one typed value chosen by kind and forwards it to callback,
 * doing nothing when the value is absent; the request key is ignored.
 */
package app.compose.lambdas2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import build.ParcelableCompat
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import compat.BundleParcelables

class DialogResultCallbacks(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            // -1 serves as both the default and the sentinel, so a missing key and a stored -1
            // both skip the callback, while index 0 is forwarded.
            0 -> bundle.getInt("result_key_selected_item", -1)
                .takeIf { it != -1 }
                ?.let {
                    callback.invoke(it)
                }
            1 -> bundle.getInt("result_key_reselected_item", -1)
                .takeIf { it != -1 }
                ?.let {
                    callback.invoke(it)
                }
            2 -> (when {
                // A typed lookup is used from TIRAMISU on and the deprecated lookup before that;
                // the hard cast throws if another Parcelable type is stored under the key.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    ParcelableCompat.getProductQuantityInputResult(bundle)
                else ->
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("product-quantity-input-result")
            } as ProductQuantityInputDialogResult?)
                ?.let {
                    callback.invoke(it)
                }
            else -> (if (Build.VERSION.SDK_INT >= 34) {
                // Delivery slots switch to the typed lookup at API level 34, and the older path
                // uses as? so that a value of the wrong type becomes null.
                BundleParcelables.getParcelable(bundle, "delivery_time_slot_result_key", DeliveryTimeSlotSelectionDialogFragmentResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("delivery_time_slot_result_key") as? DeliveryTimeSlotSelectionDialogFragmentResult
            })?.let {
                callback.invoke(it)
            }
        }
    }

}
