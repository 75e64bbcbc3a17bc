/*
 * A RecyclerView view holder that keeps the product-item binding and cart callbacks for its row.
 */
package app.cart

import app.databinding.productitem.AbstractProductItemBinding
import app.cart4.CartCallBacks
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseSearchState

class CartComposeHolder(val binding: AbstractProductItemBinding, val cartCallBacks: CartCallBacks) :
    BaseSearchState(binding.root) {
    init {
        with(binding) {
            // The composition survives detach and reattach during recycling and is disposed only
            // when the view tree's lifecycle owner is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }
}
