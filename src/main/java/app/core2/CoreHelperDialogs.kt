package app.core2

import android.os.Bundle
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogArguments
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

/**
 * The app's own part of CoreHelper.kt: the confirm dialog factory its callers name, moved here from
 * CoreHelper.kt, which stays out of the build, as it merges library internals (private interfaces
 * of the media, sign-in and I/O libraries) that can't be compiled against.
 */
class CoreHelper {
    companion object {
        fun newSelriViaDialog(
            content: String,
            negativeButtonText: String = "",
            positiveButtonText: String = "",
            actionButtonText: String = "",
            actionBtnVisibility: Boolean = false, cancelable: Boolean = true,
            listener: SelriViaDialogListener?
        ) = SelriViaDialogFragment().apply {
            // cancelable goes both into the arguments and directly onto the fragment.
            arguments = Bundle().apply {
                putParcelable(
                    "bottom_verification_dialog_fragment",
                    SelriViaDialogArguments(
                        content,
                        negativeButtonText,
                        positiveButtonText,
                        actionButtonText,
                        actionBtnVisibility,
                        cancelable,
                        // A null listener gets the one whose clicks do nothing.
                        listener ?: SelriViaDialogListener()
                    )
                )
            }
            isCancelable = cancelable
        }
    }
}
