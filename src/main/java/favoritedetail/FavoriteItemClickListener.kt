/*
 * Click handler that forwards a product and its holder's current adapter position to one of the
 * adapter's two optional listeners: removeClickListener for kind 0, favoriteClickListener for any
 * other kind.
 */
package favoritedetail

import android.view.View
import com.velvevex.account.ui.favorite.detail.AccountFavoriteListItemsAdapter
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts

internal class FavoriteItemClickListener(
    private val adapter: AccountFavoriteListItemsAdapter,
    private val product: WishlistProducts,
    private val viewHolder: FavoriteItemViewHolder,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> adapter.run {
                // bindingAdapterPosition is read at click time, so it reflects moves made since
                // binding, and it can be RecyclerView.NO_POSITION if the holder is unbound. A null
                // listener makes the click do nothing.
                removeClickListener?.invoke(
                    product,
                    viewHolder.bindingAdapterPosition
                )
            }
            else -> adapter.run {
                favoriteClickListener?.invoke(
                    product,
                    viewHolder.bindingAdapterPosition
                )
            }
        }
    }
}
