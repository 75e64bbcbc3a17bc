package com.velvevex.authentication.ui.login

/**
 * Keys of the bundles the login screen reads from the screens it opens.
 */
object BundleConstants {
    /** True when the user signed in on the forgotten-password screen (ForgetPasswordHandler sends it). */
    const val IS_LOGIN = "key"
}
