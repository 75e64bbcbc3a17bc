package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TitleBindingImpl

/** The brand page's description row (BrandAdapter's DESCRIPTION type), written from its callers. */
class DescriptionViewHolder(val binding: TitleBindingImpl) : RecyclerView.ViewHolder(binding.root)
