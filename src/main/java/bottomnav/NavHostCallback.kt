/*
 * Runs when a tab's NavHostFragment is handed back after creation and receives it as an untyped
 * value. Mode 0 only reads the host's NavController. Any other mode also consumes a deeplink
 * stored on the main activity's view model, but only when both pendingUrl and pendingFlag are set.
 */
package bottomnav

import androidx.navigation.fragment.NavHostFragment
import com.velvevex.telvonia.MainActivity

class NavHostCallback(
    private val navigator: BottomNavigator,
    // 1 also handles a pending deeplink once the host is created
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The value must be a NavHostFragment, or the cast throws ClassCastException.
                val navHost = value as NavHostFragment
                navHost.navController
            }

            else -> {
                val navHost = value as NavHostFragment
                val navController = navHost.navController

                with(navigator) {
                    // activityListener is cast to MainActivity; a null listener skips the deeplink
                    // handling.
                    val activity = activityListener?.run {
                        this as MainActivity
                    }

                    with(activity) {

                        if (this?.mainViewModel?.pendingUrl != null && this?.mainViewModel?.pendingFlag != null) {
                            this?.let {
                                val isExternalDeepLink = it.mainViewModel.pendingFlag!!

                                // A true flag routes through the activity's navigateToDeeplink,
                                // and false hands the url and the account address view model to
                                // the deeplink navigator.
                                if (isExternalDeepLink) {
                                    val deeplink = it.mainViewModel.pendingUrl!!
                                    it.navigateToDeeplink(deeplink)
                                } else {
                                    val deeplinkNavigator =
                                        (it as MainActivity).deeplinkNavigator
                                    val deeplink = it.mainViewModel.pendingUrl!!
                                    val accountAddressViewModel =
                                        it.accountAddAddressViewModel()
                                    deeplinkNavigator.handleDeepLink(
                                        deeplink,
                                        accountAddressViewModel
                                    )
                                    // Cleared only on this branch, after handling, so the same url
                                    // is not handled again by a later callback.
                                    it.mainViewModel.pendingUrl = null
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
