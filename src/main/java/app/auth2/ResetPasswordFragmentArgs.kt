/*
 * Rebuilds the reset password screen's navigation arguments from a Bundle. It accepts only a
 * present, non-null resetPasswordParam string and otherwise throws IllegalArgumentException.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
        val resetPasswordParam:kotlin.String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) : ResetPasswordFragmentArgs {
            // Set before reading so that the bundle unparcels its values with this class's loader.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val resetPasswordParam : kotlin.String?
            if (bundle.containsKey("""resetPasswordParam""")) {
                resetPasswordParam = bundle.getString("""resetPasswordParam""")
                if (resetPasswordParam == null) throw IllegalArgumentException("Argument \"resetPasswordParam\" is marked as non-null but was passed a null value.")
            }
            else {
                throw IllegalArgumentException("Required argument \"resetPasswordParam\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs( resetPasswordParam)
        }
    }
}
