/*
 * Builds the forget password screen's navigation arguments from a Bundle, which must hold one
 * non-null string under forgotPasswordParam.
 */
package forgetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordFragmentArgs(
    val forgotPasswordParam: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader = ForgetPasswordFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with separate IllegalArgumentException
            // messages.
            if (bundle.containsKey("forgotPasswordParam")) {
                val forgotPasswordParam = bundle.getString("forgotPasswordParam")
                    ?: throw IllegalArgumentException("Argument \"forgotPasswordParam\" is marked as non-null but was passed a null value.")
                return ForgetPasswordFragmentArgs(forgotPasswordParam)
            } else {
                throw IllegalArgumentException("Required argument \"forgotPasswordParam\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
