/*
 * Row holder that keeps its binding and the handler for row callbacks.
 */
package orders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductStatusBinding

class OrderItemViewHolder(val binding: ProductStatusBinding, val callback: MyOrdersResultHandler) : RecyclerView.ViewHolder(binding.root)
