package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.AbstractCartMessageBinding

/** The cart's message row; a tap folds or unfolds the text (ClickDispatcher kind 4). */
class CartMessageHolder(val binding: AbstractCartMessageBinding) : RecyclerView.ViewHolder(binding.root)
