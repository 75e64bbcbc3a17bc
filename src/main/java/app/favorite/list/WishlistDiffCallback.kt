package app.favorite.list

import Y1.b_2
import com.velvevex.repository.model.entities.account.favorite.Wishlists

class WishlistDiffCallback(
    oldFavoriteList: ArrayList<Wishlists>,
    newFavoriteList: List<Wishlists>
) : b_2() {

    /**
     * Kept by reference, not copied, so later changes to the passed list show up in the
     * comparisons.
     */
    private val oldList: ArrayList<Wishlists> = oldFavoriteList
    private val newList: List<Wishlists> = newFavoriteList

    // Same contents: the entries are equal
    override fun a(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    // Same item: the wishlist ids match
    override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Reports the new list's size; the old list's size comes from k().
     */
    override fun j(): Int {
        return newList.size
    }

    override fun k(): Int {
        return oldList.size
    }
}
