package app.favorite.list

import androidx.recyclerview.widget.DiffUtil
import com.velvevex.repository.model.entities.account.favorite.Wishlists

class WishlistDiffCallback(
    oldFavoriteList: ArrayList<Wishlists>,
    newFavoriteList: List<Wishlists>
) : DiffUtil.Callback() {

    /**
     * Kept by reference, not copied, so later changes to the passed list show up in the
     * comparisons.
     */
    private val oldList: ArrayList<Wishlists> = oldFavoriteList
    private val newList: List<Wishlists> = newFavoriteList

    // Same contents: the entries are equal
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    // Same item: the wishlist ids match
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Reports the new list's size; the old list's size comes from getOldListSize().
     */
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
