package signin

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.telvonia.R

/**
 * Sends a signed-out user from a screen to the login screen, in the screen's own tab, by the
 * login deep link the bottom bar uses for a guest.
 */
fun Fragment.navigateToSignIn() {
    findNavController().navigate(
        Uri.parse(getString(R.string.nav_graph_login_destination_template, LoginOpenType.NORMAL_OPEN.ordinal))
    )
}
