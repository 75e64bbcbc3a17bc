package app.cart

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.AbstractRecyclerTextBinding
import app.cart4.CartCallBacks
import com.velvevex.repository.model.entities.cart.CartProductItemEntity

/**
 * CartItemDecoration uses the context held here to turn dp into pixels.
 */
class CartViewHolder(
    val binding: AbstractRecyclerTextBinding,
    val context: Context,
    val callbacks: CartCallBacks,
    val label: String?,
    val enabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /** The group's title tap: selects every line of the group, or clears them when all are selected. */
    fun onSelectAllClicked(entry: CartProductItemEntity) {
        callbacks.includeAllProducts(entry.allEntriesSelected == false)
    }
}
