package gallebex

import android.view.View

import com.velvevex.cart.ui.ordernote.CartOrderNoteView

import com.velvevex.cart.databinding.ViewCartOrderNoteBinding

class OrderNoteFocusListener(
    val orderNoteView: CartOrderNoteView,
    val binding: ViewCartOrderNoteBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        // Only losing focus reports the note text. Nothing happens when the listener is null.
        if (!hasFocus) {
            orderNoteView.onOrderNoteFocusChangedListener?.invoke(binding.orderNoteEditText.text.toString())
        }
    }
}
