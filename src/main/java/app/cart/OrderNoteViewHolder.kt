/*
 * Binds an OrderNoteEntity into OrderNoteBinding and puts a QuantityFocusListener built with this
 * holder and 1 on the note field.
 */
package app.cart

import Y1.g0_2
import com.velvevex.repository.model.entities.cart.OrderNoteEntity
import app.databinding.productitem.OrderNoteBinding
import ui.quantity.QuantityFocusListener

class OrderNoteViewHolder(
	val binding : OrderNoteBinding,
	val onNoteChanged : (String) -> Unit
) :
	g0_2(binding.root) {
	fun bind(model : OrderNoteEntity) {
		binding.apply {
			this.orderNote = model
			// The 1 bit is ORed into dirtyFlags while holding the binding's monitor, so existing
			// bits stay set.
			synchronized(this) {
				dirtyFlags = dirtyFlags or 1L
			}
			o(36)
			E()

			noteEditText.onFocusChangeListener =
				QuantityFocusListener(this@OrderNoteViewHolder, 1)
			v()
		}
	}
}
