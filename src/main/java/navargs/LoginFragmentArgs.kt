package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the login screen. openType is the ordinal of a LoginOpenType, the reason
 * the login was opened; it defaults to 0 (NORMAL_OPEN) when the caller gives none.
 */
data class LoginFragmentArgs(
    val openType: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            return LoginFragmentArgs(bundle.getInt("openType", 0))
        }
    }
}
