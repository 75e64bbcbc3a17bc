/*
 * Registers fragment-result listeners on consumerFragment for each callback that is non-null, and
 * a null callback registers nothing. Item changes and reselections go through
 * DialogResultCallbacks with kinds 0 and 1. The three buttons go through DialogButtonListeners
 * with kinds 0, 1 and 2, under the same request keys that DialogButtonCallbacks sends.
 */
package app.compose.lambdas2

import androidx.fragment.app.C_2
import app.common3.FragmentResultHelper
import app.compose.util.EmbroideryFontSelectHandler

object DialogResultListeners {
    fun registerResultListeners(
        consumerFragment: C_2,
        itemChangedCallback: ((Any?) -> Unit)? = null,
        itemReselectedHandler: EmbroideryFontSelectHandler? = null,
        leftButtonCallback: (() -> Unit)? = null,
        rightButtonCallback: (() -> Unit)? = null,
        actionButtonCallback: (() -> Unit)? = null
    ) {
        itemChangedCallback?.let {
            FragmentResultHelper.registerListener(
                fragment = consumerFragment,
                requestKey = "request_key_item_changed",
                invoke = DialogResultCallbacks(0, it)
            ) }

        // Kind 1 reads result_key_reselected_item from the bundle, not the selected-item key used
        // for item changes.
        itemReselectedHandler?.let {
            FragmentResultHelper.registerListener(
                fragment = consumerFragment,
                requestKey = "request_key_item_reselected",
                invoke = DialogResultCallbacks(1, it)
            ) }

        leftButtonCallback?.let {
            FragmentResultHelper.registerListener(
                fragment = consumerFragment,
                requestKey = "request_key_left_button",
                invoke = DialogButtonListeners(it, 0)
            ) }

        rightButtonCallback?.let {
            FragmentResultHelper.registerListener(
                fragment = consumerFragment,
                requestKey = "request_key_right_button",
                invoke = DialogButtonListeners(it, 1)
            ) }

        // No listener is registered here for request_key_close_button.
        actionButtonCallback?.let {
            FragmentResultHelper.registerListener(
                fragment = consumerFragment,
                requestKey = "request_key_action_button",
                invoke = DialogButtonListeners(it, 2)
            ) }
    }
}
