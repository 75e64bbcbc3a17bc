/*
 * Handles key presses for three targets chosen by mode: a SearchViewHolder, a
 * WebViewDialogFragment, or a WebViewFragment. Returning true consumes the key, while false lets
 * the system handle it as usual, so back closes the screen once the web view has no history.
 */
package app.viewholder

import android.view.KeyEvent
import android.view.View
import app.ui.binding2.WebToolbarBinding
import app.ui.binding2.WebViewBinding
import com.velvevex.common.dialog.webviewdialog.WebViewDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment

class BackKeyListener(val target: Any?, val mode: Int) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (mode) {
            0 -> {
                val viewHolder = target as SearchViewHolder
                // Only the key-down event is consumed, so the matching key-up returns false; Enter
                // runs the holder's onClear callback.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    viewHolder.onClear()
                    true
                } else {
                    false
                }
            }

            1 -> {
                val dialog = target as WebViewDialogFragment
                // Back goes through the web view's history while canGoBack is true, and the dialog
                // only gets the key once no earlier page remains.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && (dialog.binding as WebViewBinding).webView.canGoBack()) {
                    (dialog.binding as WebViewBinding).webView.goBack()
                    true
                } else {
                    false
                }
            }

            else -> {
                val fragment = target as WebViewFragment
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && (fragment.getBinding() as WebToolbarBinding).webView.canGoBack()) {
                    (fragment.getBinding() as WebToolbarBinding).webView.goBack()
                    true
                } else {
                    false
                }
            }
        }
    }
}
