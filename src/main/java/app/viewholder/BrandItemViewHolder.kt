package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextOnlyBinding

/** One letter's brands in ModularItemAdapter (view type 0); BrandTouchListener reads its text view. */
class BrandItemViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)
