package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.AbstractConstraintImageTextBinding
import functions.NoArgAction
import functions.TwoArgCallback

/**
 * The cart's gift-wrap row: onItemsClick opens the gift message, the icon's tap
 * (ClickDispatcher kind 3) runs callbacks, the message's removal.
 */
class GiftWrapHolder(
    val binding: AbstractConstraintImageTextBinding,
    val onItemsClick: TwoArgCallback,
    val callbacks: NoArgAction
) : RecyclerView.ViewHolder(binding.root)
