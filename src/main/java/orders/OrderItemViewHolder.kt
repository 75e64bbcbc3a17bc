package orders

import search.BaseSearchState
import app.ui.binding.ProductStatusBinding

/**
 * The root view goes to the base class; the binding and click callback are kept for binding rows.
 */
class OrderItemViewHolder(val binding: ProductStatusBinding, val onItemClicked: CardAddCallback) : BaseSearchState(binding.root)
