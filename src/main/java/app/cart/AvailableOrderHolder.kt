package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.ConstraintTextBinding
import functions.Callback
import functions.NoArgAction

/**
 * The cart's available-order row: a tap on the row hands the orders to onItemsClick, the icon's
 * tap (ClickDispatcher kind 2) runs callbacks, the removal.
 */
class AvailableOrderHolder(
    val binding: ConstraintTextBinding,
    val onItemsClick: Callback,
    val callbacks: NoArgAction
) : RecyclerView.ViewHolder(binding.root)
