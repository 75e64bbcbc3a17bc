/*
 * Handles two results by kind: kind 0 calls handleOpenType only when the success flag is set, any
 * other kind calls p() on the nav controller and then selects tab 0.
 */
package app.login

import android.os.Bundle
import app.util3.AppUiUtils
import functions.TwoArgCallback
import com.velvevex.authentication.ui.login.LoginFragment

// Fragment result listeners of the login screen; kind selects which one runs.
class LoginBundleLambda(val fragment: LoginFragment, val kind: Int) : TwoArgCallback {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val requestKey = arg1 as String
                val bundle = arg2 as Bundle
                // A bundle without this key reads as false, so nothing happens.
                if (bundle.getBoolean("register_fragment_success_key")) {
                    fragment.handleOpenType()
                }
                return Unit
            }
            else -> {
                val requestKey = arg1 as String
                val bundle = arg2 as Bundle
                AppUiUtils.findNavController(fragment).p()
                val navigator = fragment.navigator
                // Without a navigator the tab change is skipped.
                if (navigator != null) {
                    navigator.selectTab(0)
                }
                return Unit
            }
        }
    }
}
