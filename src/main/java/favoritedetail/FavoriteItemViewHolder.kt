package favoritedetail

import androidx.recyclerview.widget.RecyclerView
import com.velvevex.account.ui.favorite.detail.AccountFavoriteListItemsAdapter

/** A product row of [AccountFavoriteListItemsAdapter]; the click listeners reach the adapter through it. */
class FavoriteItemViewHolder(
    val adapter: AccountFavoriteListItemsAdapter,
    val binding: FavoriteProductItemBinding
) : RecyclerView.ViewHolder(binding.root)
