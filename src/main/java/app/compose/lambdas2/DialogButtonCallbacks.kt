/*
 * Sends an empty fragment result under the request key for the button picked by kind (0 left, 1
 * right, 2 action); any other kind closes the dialog.
 */
package app.compose.lambdas2

import com.velvevex.common.v2.compose.dialogs.DialogFragment

class DialogButtonCallbacks(
    private val fragment: DialogFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.sendFragmentResult("request_key_left_button", null, null)
            1 -> fragment.sendFragmentResult("request_key_right_button", null, null)
            2 -> fragment.sendFragmentResult("request_key_action_button", null, null)
            else -> {
                // The dialog is dismissed before the close result is sent.
                fragment.dismiss()
                fragment.sendFragmentResult("request_key_close_button", null, null)
            }
        }
    }
}
