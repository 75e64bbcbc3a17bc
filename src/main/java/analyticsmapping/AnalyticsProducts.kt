package analyticsmapping

import android.os.Bundle
import cartmodel.CartProductInfo
import com.google.firebase.analytics.FirebaseAnalytics
import widgetmodel.AnalyticsItem

/** The product page's product as an event's item: its code, name, brand, variant and price, at [item]'s place. */
fun toAnalyticsProduct(info: CartProductInfo, item: AnalyticsItem): Bundle = Bundle().apply {
    putString(FirebaseAnalytics.Param.ITEM_ID, info.productCode)
    putString(FirebaseAnalytics.Param.ITEM_NAME, info.description)
    putString(FirebaseAnalytics.Param.ITEM_BRAND, info.brand)
    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.category)
    putString(FirebaseAnalytics.Param.ITEM_VARIANT, info.variantValue)
    putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, item.itemListName)
    putString("search_term", item.searchTerm)
    putDouble(FirebaseAnalytics.Param.PRICE, info.price ?: 0.0)
    putLong(FirebaseAnalytics.Param.QUANTITY, item.quantity.toLong())
}
