package favoritedetail

import android.view.View
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import numbers.parseDoubleOrNull

data class AccountFavoriteListItemsViewState(val product: WishlistProducts?) {

    // Visible only when both the old price and the discount rate are present and numeric
    fun getBadgeVisibility(): Int {
        // Throws if product is null. The numeric checks reject values that parseDouble cannot
        // read.
        val price = product!!.price
        return if (!price?.oldPrice.isNullOrEmpty()
            && product.price?.oldPrice?.let { it.parseDoubleOrNull() } != null
            && !product.price?.discountRate.isNullOrEmpty()
            && product.price?.discountRate?.let { it.parseDoubleOrNull() } != null
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
