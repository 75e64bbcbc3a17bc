package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.AbstractShoppingBagItemBinding
import functions.Callback
import functions.TwoArgCallback

/**
 * The cart's shopping-bag row: onChecked gets the box's new state (ClickDispatcher kind 7),
 * onInfoClick the bag's title and text (CartActionClickListener type 2).
 */
class CheckboxHolder(
    val binding: AbstractShoppingBagItemBinding,
    val onChecked: Callback,
    val onInfoClick: TwoArgCallback
) : RecyclerView.ViewHolder(binding.root)
