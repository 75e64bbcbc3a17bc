package analyticsevents

import android.os.Bundle
import app.events.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * An e-commerce event of the product page as the analytics tracker logs it to Firebase: its
 * name, value, store, list, category, currency and items.
 */
open class ItemEvent(
    val name: String,
    val value: Double?,
    val storeCode: String?,
    val itemListName: String?,
    val category: String?,
    val currency: String,
    val items: List<Bundle>
) : AnalyticsEvent() {

    /** A missing value is sent as 0.0. */
    fun params(): Bundle = Bundle().apply {
        putString("store_code", storeCode)
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        putDouble(FirebaseAnalytics.Param.VALUE, value ?: 0.0)
        putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
    }
}

/** The product page shown, with its product. */
class ViewItemEvent(
    value: Double?,
    storeCode: String?,
    itemListName: String?,
    category: String?,
    currency: String,
    items: List<Bundle>
) : ItemEvent(FirebaseAnalytics.Event.VIEW_ITEM, value, storeCode, itemListName, category, currency, items)
