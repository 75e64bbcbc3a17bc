/*
 * Reacts to the user info stream: on true it clears stored credentials when Play Services exist,
 * pops the bottom navigation to its root and redirects to the home nav host with the base URL;
 * false does nothing.
 */
package com.velvevex.account.ui

import android.net.Uri
import androidx.credentials.ClearCredentialStateRequest
import androidx.lifecycle.lifecycleScope
import app.helpers.isGooglePlayServicesAvailable
import com.velvevex.account.R
import com.velvevex.repository.model.enums.NavHosts
import kotlinx.coroutines.launch
import kotlin.Pair

class LogoutObserver(
    private val fragment: AccountFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            if (isGooglePlayServicesAvailable(fragment.requireContext())) {
                // Cancelled along with the fragment's lifecycle scope.
                fragment.lifecycleScope.launch { fragment.credentialManager.clearCredentialState(ClearCredentialStateRequest()) }
            }
            // With no bottomNavigator the pop is skipped, but the redirect still happens.
            fragment.bottomNavigator?.popToRoot(4, false)
            fragment.sharedValues.redirectNavHostAndFragment.setValue(
                Pair(NavHosts.HOME, Uri.parse(fragment.getString(R.string.base_url)))
            )
        }
    }
}
