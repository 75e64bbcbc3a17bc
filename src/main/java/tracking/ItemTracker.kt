package tracking

import android.os.Bundle
import app.home.widget.WidgetProductContent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.abs

/**
 * Reports a change of a listed product's quantity in the cart to Firebase Analytics: a rise as
 * add_to_cart, a fall as remove_from_cart, with the product, the quantity changed, its position
 * and the list it was shown in.
 */
class ItemTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun trackCartUpdate(product: WidgetProductContent, quantityChange: Int, position: Int, listName: String?) {
        if (quantityChange == 0) return
        val item = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brand)
            putLong(FirebaseAnalytics.Param.QUANTITY, abs(quantityChange).toLong())
            putLong(FirebaseAnalytics.Param.INDEX, position.toLong())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        }
        val event = if (quantityChange > 0) FirebaseAnalytics.Event.ADD_TO_CART else FirebaseAnalytics.Event.REMOVE_FROM_CART
        firebaseAnalytics.logEvent(event, Bundle().apply { putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item)) })
    }
}
