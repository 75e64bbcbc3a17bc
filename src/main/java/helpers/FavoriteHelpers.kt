package helpers

import androidx.fragment.app.Fragment
import app.ui.helpers3.UiHelpers
import com.velvevex.repository.model.entities.account.favorite.Wishlists

/** What the favourites screens open for a list. */
object FavoriteHelpers {

    /** Opens the list form (FavoriteAddListFragment) on the list [id]: it renames or deletes it. */
    fun openWishlistOptions(fragment: Fragment, count: Int, id: String, name: String) =
        UiHelpers.navigateTo(fragment, 0, Wishlists(count, id, name), null)
}
