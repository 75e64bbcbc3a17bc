/*
 * Handles clicks on the account screen's fixed buttons, with kind choosing the action: 0 opens
 * delivery area selection, 1 asks the user to confirm leaving the app, 2 starts an immediate
 * in-app update, and any other kind goes back.
 */
package app.account.list

import android.view.View
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.OpenExitDialogListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import app.common.InAppUpdateManager.UpdateMode
import com.velvevex.repository.model.enums.PlatformType
import app.core2.CoreHelper

class AccountClickListener(val fragment: AccountFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind){
            0 -> fragment.navigateSafely(R.id.action_accountFragment_to_deliveryAreaSelectionDoubleFragment)
            1 -> {
                val content = fragment.getString(R.string.exit_application)
                val negativeButtonText = fragment.getString(R.string.exit_cancel)
                val positiveButtonText = fragment.getString(R.string.exit_confirm)
                // The dialog's choices go to OpenExitDialogListener, and its tag is the dialog
                // class's toString text.
                CoreHelper.newSelriViaDialog(content, negativeButtonText, positiveButtonText, listener = OpenExitDialogListener(fragment))
                        .show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
            }
            2 -> {
                // On any platform other than GMS this kind does nothing; with a null
                // appUpdateManager only updateRequested changes.
                if (fragment.viewModel.platformType == PlatformType.GMS) {
                    fragment.viewModel.updateRequested = true
                    fragment.appUpdateManager?.updateMode = UpdateMode.IMMEDIATE
                    fragment.appUpdateManager?.checkForUpdate(true)
                }
            }
            else -> fragment.activity?.onBackPressed()
        }
    }

}
