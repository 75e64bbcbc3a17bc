/*
 * Rebuilds navigation arguments from a Bundle. It rejects a missing key, an argument type that is
 * neither Parcelable nor Serializable, and a null value, checked in that order.
 */
package app.compose.lambdas2

import android.os.Bundle
import android.os.Parcelable
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import androidx.navigation.NavArgs
import java.io.Serializable

data class DialogFragmentArgs(val dialogArguments: DialogFragmentArguments) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogFragmentArgs {
            // The class loader is set first so that a Parcelable stored under the key can be
            // unmarshalled when it is read.
            bundle.setClassLoader(DialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("dialogArguments")) {
                throw IllegalArgumentException("Required argument \"dialogArguments\" is missing and does not have an android:defaultValue")
            }
            // Both checks test the DialogFragmentArguments class itself, not the stored value, so
            // the outcome is the same on every call.
            return if (!Parcelable::class.java.isAssignableFrom(DialogFragmentArguments::class.java) &&
                !Serializable::class.java.isAssignableFrom(DialogFragmentArguments::class.java)) {
                throw UnsupportedOperationException(
                    DialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // Both arms perform the same get and cast; a stored value of another type throws
                // ClassCastException.
                val dialogArguments: DialogFragmentArguments? = if (!Parcelable::class.java.isAssignableFrom(
                        DialogFragmentArguments::class.java
                    )
                ) bundle.get("dialogArguments") as DialogFragmentArguments? else bundle.get("dialogArguments") as DialogFragmentArguments?
                if (dialogArguments == null) {
                    // A key that is present but maps to null is rejected here, separately from the
                    // missing-key check above.
                    throw IllegalArgumentException("Argument \"dialogArguments\" is marked as non-null but was passed a null value.")
                } else {
                    return DialogFragmentArgs(dialogArguments)
                }
            }
        }
    }
}
