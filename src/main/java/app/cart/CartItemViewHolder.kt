package app.cart

import Y1.g0_2
import app.cart4.CartCallBacks
import databinding.CartItemBinding
import app.di2.LayoutInflaterContextWrapper

/**
 * type may be null; the binding's root view goes to the g0_2 base.
 */
class CartItemViewHolder(
	val binding : CartItemBinding,
	val context : LayoutInflaterContextWrapper,
	val callbacks : CartCallBacks,
	val type : String?,
) : g0_2(binding.root)
