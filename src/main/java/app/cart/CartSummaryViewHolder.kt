package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.cart4.CartCallBacks
import app.databinding.productitem.CartSummaryBinding

/**
 * The binding's root view is handed to the ViewHolder base constructor.
 */
class CartSummaryViewHolder(
	val binding : CartSummaryBinding,
	val callbacks : CartCallBacks) : RecyclerView.ViewHolder(binding.root)
