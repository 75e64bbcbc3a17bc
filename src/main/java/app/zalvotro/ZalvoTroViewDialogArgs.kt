/*
 * Carries the ZalvoTroViewArguments navigation argument and rebuilds it from a Bundle, throwing
 * when the key is missing, its value is null or the type can't be stored.
 */
package app.zalvotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telvonia.v2.zalvotro.ZalvoTroViewArguments
import java.io.Serializable

data class ZalvoTroViewDialogArgs(
    val zalvoTroViewArguments: ZalvoTroViewArguments,
) : NavArgs {

    companion object {
        /**
         * Lets Java callers use ZalvoTroViewDialogArgs.fromBundle(bundle) without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalvoTroViewDialogArgs {
            // Set before reading so the bundle can resolve ZalvoTroViewArguments when it unparcels
            // the value.
            bundle.classLoader = ZalvoTroViewDialogArgs::class.java.classLoader
            // Assigned only in the supported-type branch; every other path throws before it is
            // read.
            val zalvoTroViewArguments: ZalvoTroViewArguments?
            if (bundle.containsKey("zalvoTroViewArguments")) {
                // Tests the class, not the stored value, so every bundle fails alike if the type
                // is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ZalvoTroViewArguments::class.java) || Serializable::class.java.isAssignableFrom(
                        ZalvoTroViewArguments::class.java)) {
                    // A stored value of another type makes this cast throw.
                    zalvoTroViewArguments = bundle.get("zalvoTroViewArguments") as ZalvoTroViewArguments?
                } else {
                    throw UnsupportedOperationException(ZalvoTroViewArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, keeping the argument non-null.
                if (zalvoTroViewArguments == null) {
                    throw IllegalArgumentException("Argument \"zalvoTroViewArguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zalvoTroViewArguments\" is missing and does not have an android:defaultValue")
            }
            return ZalvoTroViewDialogArgs(zalvoTroViewArguments)
        }
    }
}
