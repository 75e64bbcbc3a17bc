package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemBrandTopBinding

/** The brand page's top brands row (BrandAdapter's TOP_BANNER view type). */
class TopBannerViewHolder(val binding: ItemBrandTopBinding) : RecyclerView.ViewHolder(binding.root)
