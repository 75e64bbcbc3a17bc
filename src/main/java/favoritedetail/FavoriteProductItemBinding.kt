/*
 * Ties the favourite product row's layout to typed view fields. The companion's inflate inflates
 * item_favorite_product, and the constructor looks up each view by its id once, so later binds
 * read fields and don't search the view tree.
 */
package favoritedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.velvevex.account.R

/** The views of a favourite list's product row (item_favorite_product) that AccountFavoriteListItemsAdapter binds. */
class FavoriteProductItemBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when the inflated view has no such id. A
     * renamed or removed id therefore fails when the row is created, not when it is bound.
     */
    val cardViewFavoriteProduct: View = rootView.requireViewById(R.id.card_view_favorite_product)
    val productImage: ImageView = rootView.requireViewById(R.id.product_image)
    val productName: TextView = rootView.requireViewById(R.id.product_name)
    val discountRate: TextView = rootView.requireViewById(R.id.discount_rate)
    val oldPrice: TextView = rootView.requireViewById(R.id.old_price)
    val price: TextView = rootView.requireViewById(R.id.price)
    val promotion1: TextView = rootView.requireViewById(R.id.promotion1)
    val promotion2: TextView = rootView.requireViewById(R.id.promotion2)
    val removeButton: View = rootView.requireViewById(R.id.remove_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FavoriteProductItemBinding(inflater.inflate(R.layout.item_favorite_product, parent, attachToParent))
    }
}
