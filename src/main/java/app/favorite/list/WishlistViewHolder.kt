package app.favorite.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WishlistBaseBinding

/** A favourite list's row in [WishlistAdapter]. */
class WishlistViewHolder(val binding: WishlistBaseBinding) : RecyclerView.ViewHolder(binding.root)
