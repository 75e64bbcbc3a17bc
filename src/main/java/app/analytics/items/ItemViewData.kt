package app.analytics.items

import app.analytics2.ProductItemTracking
import app.analytics2.ProductListItem
import app.analytics2.SearchItemTracking
import app.analytics4.ProductDetailAnalyticsModel
import app.cart3.CartItem
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent
import com.velvevex.repository.model.entities.home.ProductItemEntity

// An analytics event's item, at the list place that the params give: the item mapper's and the
// screens' names for the item classes of each product model.

/** The product page's product. */
fun ProductDetailAnalyticsModel.toBannerViewData(params: FirebaseAnalyticsParams): CartItem = SearchItemTracking(this, params)

/** A widget's or a listing's product. */
fun WidgetProductContent.toCardViewData(params: FirebaseAnalyticsParams): CartItem = ProductListItem(this, params)

/** A cart or delivery page's product. */
fun ProductItemEntity.toProductViewData(params: FirebaseAnalyticsParams): CartItem = ProductItemTracking(this, params)
