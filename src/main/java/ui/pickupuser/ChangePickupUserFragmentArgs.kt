/*
 * Rebuilds this screen's navigation argument from a Bundle and yields a null pick-up person when
 * the Bundle has no entry under the key.
 */
package ui.pickupuser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import java.io.Serializable

data class ChangePickupUserFragmentArgs(
    val pickUpDeliveryPerson: PickUpDeliveryPerson? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePickupUserFragmentArgs {
            // The Bundle's class loader is set first so that the stored person object can be read
            // back with this module's classes.
            bundle.classLoader = ChangePickupUserFragmentArgs::class.java.classLoader
            return ChangePickupUserFragmentArgs(bundle.run {

                val parcelableFound = containsKey("pickUpDeliveryPerson")


                when {
                    !parcelableFound -> {
                        null
                    }

                    // This test looks only at the type, never at the stored value, so an entry of
                    // some other type under the key still reaches the cast below and fails there
                    // with a ClassCastException.
                    Parcelable::class.java.isAssignableFrom(PickUpDeliveryPerson::class.java) ||
                            Serializable::class.java.isAssignableFrom(PickUpDeliveryPerson::class.java) -> {
                        bundle.get("pickUpDeliveryPerson") as PickUpDeliveryPerson?
                    }

                    else -> {
                        // Reached only when PickUpDeliveryPerson implements neither Parcelable nor
                        // Serializable.
                        throw UnsupportedOperationException(
                            PickUpDeliveryPerson::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            })
        }
    }
}
