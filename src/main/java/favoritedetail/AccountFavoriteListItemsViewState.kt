package favoritedetail

import android.view.View
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import extensions.parseDouble

data class AccountFavoriteListItemsViewState(val product: WishlistProducts?) {

    // Visible only when both the old price and the discount rate are present and numeric
    fun getBadgeVisibility(): Int {
        // Throws if product is null. The numeric checks reject values that parseDouble cannot
        // read.
        val price = product!!.price
        return if (!price?.oldPrice.isNullOrEmpty()
            && product.price?.oldPrice?.let { parseDouble(it) } != null
            && !product.price?.discountRate.isNullOrEmpty()
            && product.price?.discountRate?.let { parseDouble(it) } != null
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
