package app.categories.layertwo

import androidx.recyclerview.widget.RecyclerView
import ui.binding.LayerThreeItemBinding

/** A layer three row of [CategoryAdapter], listed under its layer two parent. */
class LayerThreeViewHolder(val binding3: LayerThreeItemBinding) : RecyclerView.ViewHolder(binding3.root)
