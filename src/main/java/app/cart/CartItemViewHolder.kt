/*
 * Holds one list row's RecyclerListBinding, context wrapper, CartCallBacks and optional type, and
 * gives the root to RecyclerView.ViewHolder.
 */
package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.cart4.CartCallBacks
import app.databinding.productitem.RecyclerListBinding
import app.di2.LayoutInflaterContextWrapper

class CartItemViewHolder(
	val binding : RecyclerListBinding,
	val context : LayoutInflaterContextWrapper,
	val callbacks : CartCallBacks,
	val type : String?,
) : RecyclerView.ViewHolder(binding.root)
