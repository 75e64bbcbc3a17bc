/*
 * Keeps the latest focus state and calls onFocusChanged only when a new state differs by equality,
 * so repeated identical updates are dropped; onFocusChanged must be assigned before the first
 * change arrives.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl
import callback.Callback

class FocusStateNode : Modifier.Node(), FocusStateListener {
    var focusState: FocusStateImpl? = null
    lateinit var onFocusChanged: Callback

    override fun updateFocusState(focusState: FocusStateImpl) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged.invoke(focusState)
        }
    }
}
