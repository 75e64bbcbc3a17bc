package app.cart

import android.content.Context
import Y1.g0_2
import app.databinding.productitem.AbstractRecyclerTextBinding
import app.cart4.CartCallBacks

/**
 * CartItemDecoration uses the context held here to turn dp into pixels.
 */
class CartViewHolder(
    val binding: AbstractRecyclerTextBinding,
    val context: Context,
    val callbacks: CartCallBacks,
    val label: String?,
    val enabled: Boolean
) : g0_2(binding.root)
