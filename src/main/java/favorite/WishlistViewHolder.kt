package favorite

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WishlistItemContentBinding

/** A favourite list's row in ModularItemAdapter's list picker (view type 3). */
class WishlistViewHolder(val binding: WishlistItemContentBinding) : RecyclerView.ViewHolder(binding.root)
