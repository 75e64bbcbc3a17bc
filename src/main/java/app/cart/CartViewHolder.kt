package app.cart

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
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
) : RecyclerView.ViewHolder(binding.root)
