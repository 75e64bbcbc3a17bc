package com.velvevex.authentication.ui.login

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.facebook.AccessToken

/**
 * What the login screen hands back: a finished login (sent as a fragment result under the
 * screen's request key), or what the Facebook sign-in gave.
 */
sealed class LoginResult {

    data class Success(val requestKey: String) : LoginResult() {
        /** Tells whoever listens under [requestKey] that the user is signed in. */
        fun setFragmentResult(fragment: Fragment) {
            fragment.setFragmentResult(requestKey, bundleOf(BundleConstants.IS_LOGIN to true))
        }
    }

    sealed class FacebookResult : LoginResult() {
        data class FacebookOnError(val error: String?) : FacebookResult()

        data class FacebookOnSuccessAccessToken(val accessToken: AccessToken) : FacebookResult()
    }
}
