/*
 * Maps each kind to one click action: kinds 0 and 1 swap which of two social button rows is
 * visible, kind 2 forwards to the activity's back handling, kind 3 passes a URI from a string
 * resource to the nav controller, and any other kind shows a message.
 */
package app.login

import android.net.Uri
import android.view.View
import app.util3.AppUiUtils
import com.velvevex.authentication.R
import com.velvevex.authentication.ui.login.LoginFragment
import app.databinding.LoginBinding
import app.ui.helpers3.UiHelpers

// Click handlers of the login screen; kind selects which one runs.
class LoginClickListener(val fragment: LoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 1 are exact opposites, so after either click only one row is visible.
            0 -> {
                val binding = fragment.getBinding() as LoginBinding
                binding.socialRowThree.setVisibility(View.GONE)
                binding.socialRowTwo.setVisibility(View.VISIBLE)
                return
            }
            1 -> {
                val binding = fragment.getBinding() as LoginBinding
                binding.socialRowThree.setVisibility(View.VISIBLE)
                binding.socialRowTwo.setVisibility(View.GONE)
                return
            }
            2 -> {
                val activity = fragment.getActivity()
                // A detached fragment has no activity, so the click is ignored.
                if (activity != null) {
                    activity.onBackPressed()
                }
                return
            }
            3 -> {
                val navController = AppUiUtils.findNavController(fragment)
                val uri = Uri.parse(fragment.getString(R.string.forget_password_url))
                navController.o(uri)
                return
            }
            else -> {
                val string = fragment.getString(R.string.leave_reviews_on_address_not_exist)
                UiHelpers.showMessage(fragment, string)
                return
            }
        }
    }
}
