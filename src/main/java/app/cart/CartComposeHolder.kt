package app.cart

import app.databinding.productitem.AbstractProductItemBinding
import app.cart4.CartCallBacks
import app.searchstate.BaseSearchState

class CartComposeHolder(val binding: AbstractProductItemBinding, val cartCallBacks: CartCallBacks) :
    BaseSearchState(binding.root) {
    init {
        with(binding) {
            // Set once when the holder is created, so every later bind reuses this strategy.
            composeView.setViewCompositionStrategy(androidx.compose.ui.platform.t_2.c)
        }
    }
}
