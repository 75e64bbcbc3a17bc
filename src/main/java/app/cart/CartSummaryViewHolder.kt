package app.cart

import Y1.g0_2
import app.cart4.CartCallBacks
import databinding.CartSummaryBinding

/**
 * The binding's root view is handed to the g0_2 base constructor.
 */
class CartSummaryViewHolder(
	val binding : CartSummaryBinding,
	val callbacks : CartCallBacks) : g0_2(binding.root)
