package com.velvevex.common.marketing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** A search page event that [MarketingManager.post] sends: its Firebase name and parameters. */
sealed class MarketingEvent(val name: String, val params: Bundle)

/** A search made for [keyword]. */
class SearchEvent(keyword: String) : MarketingEvent(
    FirebaseAnalytics.Event.SEARCH, Bundle().apply { putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword) }
)

/** A product suggested for a search tapped. */
class ProductClickEvent(productId: String) : MarketingEvent(
    FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, productId) }
)
