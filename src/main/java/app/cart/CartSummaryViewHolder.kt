package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.cart4.CartCallBacks
import app.databinding.productitem.CartSummaryBinding

/**
 * The binding's root view is handed to the ViewHolder base constructor.
 */
class CartSummaryViewHolder(
	val binding : CartSummaryBinding,
	val callbacks : CartCallBacks) : RecyclerView.ViewHolder(binding.root) {

	/** The line's shopping bag info button: the bag's message goes to the screen's callback. */
	fun showShoppingBagMessage(message: String) {
		callbacks.onShoppingBagInfoButtonClicked(message)
	}
}
