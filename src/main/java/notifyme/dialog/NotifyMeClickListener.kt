package notifyme.dialog

import android.net.Uri
import android.view.View

import app.util3.AppUiUtils

import com.velvevex.common.dialog.notifyme.NotifyMeDialogFragment
import com.velvevex.repository.model.enums.LoginOpenType

/** Handles the notify-me dialog's buttons: [type] 0 closes the dialog, any other value also opens the login link. */
internal class NotifyMeClickListener(
    private val fragment: NotifyMeDialogFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                // The dialog is dismissed before navigating to the login link.
                fragment.dismiss()
                // The enum ordinal is formatted into the link, so reordering LoginOpenType changes
                // the value sent.
                val navId = LoginOpenType.NORMAL_OPEN.ordinal
                // string resource: link format that takes the login open type
                AppUiUtils.findNavController(fragment).navigate(Uri.parse(fragment.getString(2131952811, navId)))
            }
        }
    }
}
