/*
 * Rebuilds this dialog's navigation arguments from a Bundle. The Bundle must hold exactly the key
 * embroiderySummaryBottomDialogArguments with a non-null value whose declared type is Parcelable
 * or Serializable; otherwise an exception is thrown.
 */
package app.parcel2

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import java.io.Serializable

data class EmbroiderySummaryBottomDialogArgs(
    val embroiderySummaryBottomDialogArguments: EmbroiderySummaryBottomDialogArguments
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmbroiderySummaryBottomDialogArgs {
            // The class loader is set before reading, so the stored object's class can be resolved
            // when the Bundle is unparcelled.
            bundle.setClassLoader(EmbroiderySummaryBottomDialogArgs::class.java.classLoader)
            val embroiderySummaryBottomDialogArguments: EmbroiderySummaryBottomDialogArguments?
            if (bundle.containsKey("embroiderySummaryBottomDialogArguments")) {
                // This checks the declared class, not the stored value. A type that is neither
                // Parcelable nor Serializable makes the read fail with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EmbroiderySummaryBottomDialogArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmbroiderySummaryBottomDialogArguments::class.java)
                ) {
                    embroiderySummaryBottomDialogArguments =
                        bundle.get("embroiderySummaryBottomDialogArguments") as EmbroiderySummaryBottomDialogArguments?
                } else {
                    throw UnsupportedOperationException(EmbroiderySummaryBottomDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so a returned instance never
                // wraps null.
                if (embroiderySummaryBottomDialogArguments == null) throw IllegalArgumentException("Argument \"embroiderySummaryBottomDialogArguments\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key also fails with IllegalArgumentException, because no default value
                // exists.
                throw IllegalArgumentException("Required argument \"embroiderySummaryBottomDialogArguments\" is missing and does not have an android:defaultValue")
            }
            return EmbroiderySummaryBottomDialogArgs(embroiderySummaryBottomDialogArguments)
        }
    }
}
