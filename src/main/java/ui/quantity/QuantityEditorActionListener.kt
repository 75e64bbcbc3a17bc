/*
 * Routes IME editor actions for three kinds of owner chosen by kind, casting owner to the matching
 * type. Owner and kind must agree, or the cast throws.
 */
package ui.quantity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.velvevex.common.ui.custom.QuantityInput
import com.telvonia.uicomponents.searchbox.SearchBoxView

// kind 0 handles a quantity input, 1 a search box, anything else the add-address form
class QuantityEditorActionListener(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val input = owner as QuantityInput
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    input.formatQuantity()
                }
                // This branch always returns false, even after formatting, so the action is not
                // reported as consumed.
                false
            }

            1 -> {
                val box = owner as SearchBoxView
                // Only the search action is consumed, and it passes the box's current text to the
                // optional callback.
                val consumed = actionId == EditorInfo.IME_ACTION_SEARCH
                if (consumed) {
                    box.onTextSearchActionListener?.invoke(box.binding.searchEditText.text.toString())
                }
                consumed
            }

            else -> {
                val frag = owner as AccountAddAddressFragment
                // The next action on this form submits it by clicking the confirm button.
                val consumed = actionId == EditorInfo.IME_ACTION_NEXT
                if (consumed) {
                    frag.getBinding().confirmButton.performClick()
                }
                consumed
            }
        }
    }
}
