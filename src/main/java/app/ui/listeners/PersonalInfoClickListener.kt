/*
 * Handles clicks on the personal information screen, with kind choosing the action. Kind 0 goes
 * back through the hosting activity. Every other kind opens a confirmation dialog for deleting the
 * account, and that dialog reports back to DeleteUserVerificationListener.
 */
package app.ui.listeners

import android.view.View
import com.velvevex.account.R
import com.velvevex.account.ui.personal.information.AccountPersonalInformationFragment
import com.velvevex.account.ui.personal.information.DeleteUserVerificationListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import app.core2.CoreHelper

class PersonalInfoClickListener(
    val fragment: AccountPersonalInformationFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Does nothing when the fragment is no longer attached to an activity.
                fragment.activity?.onBackPressed()
            }

            else -> {
                val title = fragment.getString(R.string.delete_account_title)
                val description = fragment.getString(R.string.delete_account_description)
                val actionText = fragment.getString(R.string.delete_account_action)

                // The dialog is shown through the fragment's child fragment manager and tagged
                // with the dialog class name.
                CoreHelper.newSelriViaDialog(
                    description,
                    positiveButtonText = actionText,
                    listener = DeleteUserVerificationListener(fragment)
                ).show(
                    fragment.childFragmentManager,
                    SelriViaDialogFragment::class.java.toString()
                )
            }
        }
    }
}
