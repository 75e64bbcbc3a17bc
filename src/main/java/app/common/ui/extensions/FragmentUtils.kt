package app.common.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.velvevex.core.extensions.navigateToLogin
import com.velvevex.telvonia.R

/**
 * The signed-out account screen's helpers: observing its view model for the view's lifetime, and
 * leaving it for the home page, the login or the sign-up.
 */
object FragmentUtils {

    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(fragment.viewLifecycleOwner) { action(it) }
    }

    fun navigateToHome(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.action_global_fragment_home)
    }

    fun navigateToLogin(fragment: Fragment) {
        fragment.navigateToLogin()
    }

    fun navigateToRegister(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.registerFragment)
    }
}
