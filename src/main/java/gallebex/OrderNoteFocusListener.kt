package gallebex

import android.view.View

import com.velvevex.cart.ui.ordernote.CartOrderNoteView

import databinding.OrderNoteBinding

class OrderNoteFocusListener(
    val orderNoteView: CartOrderNoteView,
    val binding: OrderNoteBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        // Only losing focus reports the note text. Nothing happens when onOrderNoteChanged is
        // null.
        if (!hasFocus) {
            orderNoteView.onOrderNoteChanged?.invoke(binding.noteInput.text.toString())
        }
    }
}
