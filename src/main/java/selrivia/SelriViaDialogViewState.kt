package selrivia

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

/**
 * selriViaDialogListener supplies the action, negative and positive callbacks that
 * SelriViaClickListener calls by index.
 */
data class SelriViaDialogViewState(
    val content: String,
    val negativeButtonText: String,
    val positiveButtonText: String,
    val actionButtonText: String,
    val expandActionButton: Boolean,
    val cancelable: Boolean,
    val selriViaDialogListener: SelriViaDialogListener
)
