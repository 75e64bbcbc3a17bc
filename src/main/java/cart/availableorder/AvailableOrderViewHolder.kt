/*
 * Row holder keeping a cart item binding and the handler invoked when the row is selected.
 */
package cart.availableorder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.CartItemBinding
import com.velvevex.cart.ui.availableorder.AvailableOrderSelectionHandler

class AvailableOrderViewHolder(val binding: CartItemBinding, val onItemSelected: AvailableOrderSelectionHandler) : RecyclerView.ViewHolder(binding.root)
