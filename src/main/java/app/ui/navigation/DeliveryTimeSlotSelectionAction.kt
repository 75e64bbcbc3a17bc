/*
 * Packs one delivery time slot selection argument object into a navigation request. actionId names
 * the action to fire, and arguments builds the Bundle the destination reads. The Bundle is rebuilt
 * on every read of arguments, and the argument type decides whether the value is stored as
 * Parcelable or Serializable.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class DeliveryTimeSlotSelectionAction(val deliveryTimeSlotSelectionArguments: DeliveryTimeSlotSelectionDialogArguments) : NavDirections {
    /**
     * Unlike the other actions in this package, this id names an action from the home fragment
     * rather than a global one.
     */
    override val actionId: Int
        get() =
            R.id.action_homeFragment_to_deliveryTimeSlotSelectionDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not on the instance, so the branch is the same
            // for every value. A type implementing both interfaces goes through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeliveryTimeSlotSelectionDialogArguments::class.java)) {
                result.putParcelable("deliveryTimeSlotSelectionArguments",
                        this.deliveryTimeSlotSelectionArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryTimeSlotSelectionDialogArguments::class.java)) {
                result.putSerializable("deliveryTimeSlotSelectionArguments",
                        this.deliveryTimeSlotSelectionArguments as Serializable)
            } else {
                throw UnsupportedOperationException(DeliveryTimeSlotSelectionDialogArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionGlobalDeliveryTimeSlotSelectionDialog(deliveryTimeSlotSelectionArguments=" + deliveryTimeSlotSelectionArguments + ")"
}
