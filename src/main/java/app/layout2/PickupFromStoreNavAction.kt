/*
 * Turns PickupFromStoreArguments into NavDirections: actionId returns one fixed action resource
 * and arguments puts the value into a new Bundle under the key "pickupFromStoreArguments". equals
 * and hashCode both use only that argument, keeping them consistent, so equal actions collapse in
 * sets and as map keys.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreArguments
import java.io.Serializable

class PickupFromStoreNavAction(
    public val pickupFromStoreArguments: PickupFromStoreArguments
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_productDetailFragment_to_pickupFromStoreFragment

    public override val arguments: Bundle
        /**
         * The suppressed warning covers the casts below; each runs only after the matching
         * isAssignableFrom check has passed at run time.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PickupFromStoreArguments::class.java)) {
                result.putParcelable("pickupFromStoreArguments", this.pickupFromStoreArguments as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PickupFromStoreArguments::class.java)) {
                result.putSerializable("pickupFromStoreArguments", this.pickupFromStoreArguments as
                        Serializable)
            } else {
                // Thrown on every read of arguments when the type is neither Parcelable nor
                // Serializable; an enum passes the Serializable branch.
                throw UnsupportedOperationException(PickupFromStoreArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupFromStoreNavAction) return false
        if (pickupFromStoreArguments != other.pickupFromStoreArguments) return false
        return true
    }

    public override fun hashCode(): Int = pickupFromStoreArguments.hashCode()

    public override fun toString(): String =
            "ActionProductDetailFragmentToPickupFromStoreFragment(pickupFromStoreArguments=$pickupFromStoreArguments)"
}
