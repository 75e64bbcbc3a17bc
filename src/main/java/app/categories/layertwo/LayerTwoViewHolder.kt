package app.categories.layertwo

import androidx.recyclerview.widget.RecyclerView
import ui.binding.LayerTwoItemBinding

/** A layer two row of [CategoryAdapter]: the category's name over a divider. */
class LayerTwoViewHolder(val binding2: LayerTwoItemBinding) : RecyclerView.ViewHolder(binding2.root)
