/*
 * Runs the wrapped callback for a fragment result and ignores the key and bundle; kinds 0 to 2
 * throw NullPointerException if callback is null.
 */
package app.compose.lambdas2

import android.os.Bundle

class DialogButtonListeners(
    private val callback: (() -> Unit)?,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            else -> callback?.invoke()
        }
    }
}
