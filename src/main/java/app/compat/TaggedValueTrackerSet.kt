/*
 * Sends analytics events to every tracker in a set. A TaggedValue built from the set keeps it as
 * payload with kind 16, and track reads that payload back as trackers on each call, so assigning a
 * new payload changes where later events go. For each tracker, track picks the event's name from
 * its runtime type and asks bundle for the parameters, then logs both through that tracker's
 * firebaseAnalytics. The name table in track and the branches in bundle test the same types in the
 * same order, so the two must change together. Only the AddPaymentInfo and Purchase bundles read
 * the tracker; no other bundle depends on it.
 */
package app.compat

import analytics.AddPaymentInfo
import analytics.AddToCart
import analytics.AnalyticsPromotionItem
import analytics.AddToWishlist
import analytics.BeginCheckout
import analytics.Purchase
import analytics.Refund
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.RemoveFromCart
import app.analytics2.RemoveFromWishlist
import app.analytics2.ScreenView
import app.analytics2.SelectItem
import app.analytics2.SelectPromotion
import app.analytics2.SuggestionSearchBar
import app.analytics2.ViewCart
import app.analytics2.ViewItemList
import app.analytics2.ViewPromotion
import app.analytics2.ViewSearchResult
import app.analytics3.AnalyticsTracker
import app.events.AnalyticsEvent
import app.flow.mapping.ProductAnalytics.Companion.toItemBundles
import app.flow.mapping.ProductAnalytics.Companion.toPromotionBundles
import app.helpers.putStringWithFallback
import numbers.orZero
import com.google.common.collect.ImmutableSet

/**
 * TaggedValue.kt's kind 16 (the analytics tracker set, which the decompiled service graph names
 * TrackerSet), moved here: the rest of that file is a decompiled merge of unrelated classes that
 * can't compile. It sends the GA4 events to each Firebase tracker of the set. The events whose
 * classes stay out (ViewItem, the shipping event, the login and sign-up
 * markers) have no branch here, as nothing in the build sends them.
 */
@Suppress("UNCHECKED_CAST")
class TaggedValue(
    var payload: Any?,
    val kind: Int
) {

    /**
     * Only this constructor ties the set to kind 16. track never looks at kind, so it casts
     * whatever payload holds, whichever constructor filled it.
     */
    constructor(providers: ImmutableSet<*>) : this(providers, 16)

    /**
     * One event name and one bundle are sent to every tracker. The bundle is rebuilt per tracker
     * because the shipping preference fields depend on that tracker's store. An unmatched event,
     * including null, is logged under an empty name with an empty bundle.
     */
    fun track(event: AnalyticsEvent?) {
        // The cast checks only the outer type. A null or non-set payload throws here, before any
        // tracker is called. An element of another type fails only when the loop reaches it, after
        // earlier trackers have already logged. An empty set logs nothing.
        val analyticsTrackers = payload as ImmutableSet<AnalyticsTracker>

        // Because when takes the first matching branch, an event that is an instance of two listed
        // types gets the name of the earlier one. bundle uses the same order, so the name and the
        // parameters still agree.
        val partition = event is SelectPromotion
        // Nothing here catches exceptions. A throw from one tracker's logEvent, or from building
        // its bundle, skips every tracker after it in the set's iteration order.
        for (tracker in analyticsTrackers) {
            // A fresh bundle is built for each tracker, so one tracker never receives a bundle
            // already handed to another. The name is recomputed each time but depends only on the
            // event.
            tracker.firebaseAnalytics.logEvent(
                when {
                    partition -> "select_promotion"
                    event is ViewPromotion -> "view_promotion"
                    event is SelectItem -> "select_item"
                    event is ViewItemList -> "view_item_list"
                    event is AddToCart -> "add_to_cart"
                    event is RemoveFromCart -> "remove_from_cart"
                    event is AddToWishlist -> "add_to_wishlist"
                    event is RemoveFromWishlist -> "remove_from_wishlist"
                    event is BeginCheckout -> "begin_checkout"
                    event is ViewCart -> "view_cart"
                    event is AddPaymentInfo -> "add_payment_info"
                    event is Purchase -> "purchase"
                    event is ScreenView -> "screen_view"
                    event is Refund -> "refund"
                    // The logged name is plural although the class is ViewSearchResult; the
                    // matching bundle branch sends only search_term.
                    event is ViewSearchResult -> "view_search_results"
                    event is SuggestionSearchBar -> "suggestion_search_bar"
                    else -> ""
                }, bundle(event, tracker)
            )
        }
    }

    /**
     * Each branch mirrors an event type in track, so a type added there needs a matching branch
     * here. Otherwise it is sent with an empty bundle.
     */
    private fun bundle(
        event: AnalyticsEvent?,
        tracker: AnalyticsTracker
    ): Bundle = when {
        // A null promotion list goes through orEmpty and becomes an empty items array. The bundle
        // has no key other than items.
        event is SelectPromotion -> bundleOf(
            "items" to event.analyticsPromotionItemList.orEmpty().toPromotionBundles()
        )

        // This branch casts the list to nullable elements instead of using orEmpty before
        // toPromotionBundles. As with SelectPromotion, items is the only key.
        event is ViewPromotion -> bundleOf(
            "items" to (event.analyticsPromotionItemList as List<AnalyticsPromotionItem?>).toPromotionBundles()
        )

        // SelectItem and ViewItemList write identical keys: market type, delivery type, list id
        // and name, search term and items. A key added to one usually belongs in the other too.
        event is SelectItem -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "item_list_id",
                event.itemListId
            )
            putStringWithFallback(
                "item_list_name",
                event.itemListName
            )
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
            // putParcelableArrayList accepts only an ArrayList of Parcelable, so toItemBundles
            // must return an ArrayList of Bundles for this to compile.
            putParcelableArrayList(
                "items",
                event.analyticsProductItemList.orEmpty().toItemBundles()
            )
        }

        // This branch has the same key set as SelectItem above; only the logged name differs.
        event is ViewItemList -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "item_list_id",
                event.itemListId
            )
            putStringWithFallback(
                "item_list_name",
                event.itemListName
            )
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
            putParcelableArrayList(
                "items",
                event.analyticsProductItemList.orEmpty().toItemBundles()
            )
        }

        // AddToCart and RemoveFromCart send the same six keys, including cd_add_to_cart_type.
        event is AddToCart -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            // putDouble needs a non-null Double, which is why the nullable value goes through
            // orZero.
            putDouble(
                "value",
                event.value.orZero()
            )
            putStringWithFallback(
                "cd_add_to_cart_type",
                event.cdAddToCartType
            )
            // A null product list is sent as an empty items list. The shipping, payment, purchase
            // and refund branches pass their list through unchanged.
            putParcelableArrayList(
                "items",
                (event.analyticsProductItemList ?: emptyList()).toItemBundles()
            )
        }

        // This branch mirrors AddToCart key for key, so a change to one cart event's parameters
        // applies to both.
        event is RemoveFromCart -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putStringWithFallback(
                "cd_add_to_cart_type",
                event.cdAddToCartType
            )
            putParcelableArrayList(
                "items",
                (event.analyticsProductItemList ?: emptyList()).toItemBundles()
            )
        }

        // AddToWishlist sends the cart keys without cd_add_to_cart_type.
        event is AddToWishlist -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putParcelableArrayList(
                "items",
                (event.analyticsProductItemList ?: emptyList()).toItemBundles()
            )
        }

        // This event sends item identifiers and market type only, with no value, currency or items
        // list.
        event is RemoveFromWishlist -> Bundle().apply {
            putStringWithFallback(
                "cd_item_name",
                event.cdItemName
            )
            putStringWithFallback(
                "cd_item_id",
                event.cdItemId
            )
            putStringWithFallback(
                "cd_group_id",
                event.cdGroupId
            )
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
        }

        // BeginCheckout adds total_discount and coupon to the cart keys. ViewCart below sends the
        // same keys minus coupon.
        event is BeginCheckout -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putDouble(
                "total_discount",
                event.totalDiscount.orZero()
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putParcelableArrayList(
                "items",
                (event.analyticsProductItemList ?: emptyList()).toItemBundles()
            )
        }

        event is ViewCart -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putDouble(
                "total_discount",
                event.totalDiscount.orZero()
            )
            putParcelableArrayList(
                "items",
                (event.analyticsProductItemList ?: emptyList()).toItemBundles()
            )
        }

        // This branch sends the most keys: the checkout totals plus payment type, shipping tier
        // and shipping cost, with the delivery preferences only for some trackers.
        event is AddPaymentInfo -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putDouble(
                "total_discount",
                event.totalDiscount.orZero()
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putStringWithFallback(
                "payment_type",
                event.paymentType
            )
            putStringWithFallback(
                "shipping_tier",
                event.shippingTier
            )
            putDouble(
                "shipping",
                event.shipping.orZero()
            )
            // The two preference keys are added only when the tracker's logger and store are both
            // present and isMarketSelected returns true. A null logger or store counts as false.
            // For example, with two trackers where only one store has a market selected, only that
            // tracker's bundle carries shipping_date_prefer and shipping_hour_prefer.
            if (tracker.logger?.store?.isMarketSelected() == true) {
                putStringWithFallback(
                    "shipping_date_prefer",
                    event.shippingDatePrefer
                )
                putStringWithFallback(
                    "shipping_hour_prefer",
                    event.shippingHourPrefer
                )
            }
            putParcelableArrayList(
                "items",
                event.analyticsProductItemList.toItemBundles()
            )
        }

        // Purchase sends its currency as a constant, and shipping and total_discount go to
        // putDouble without orZero, unlike the checkout branches above.
        event is Purchase -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "payment_type",
                event.paymentType
            )
            putStringWithFallback(
                "transaction_id",
                event.transactionId
            )
            putDouble(
                "value",
                event.value.orZero()
            )
            putDouble(
                "tax",
                event.tax.orZero()
            )
            putDouble(
                "shipping",
                event.shipping
            )
            putStringWithFallback(
                "shipping_tier",
                event.shippingTier
            )
            // The check is the same as in AddPaymentInfo. The keys are put hour first here, but a
            // Bundle keys by name, so the order makes no difference to what is sent.
            if (tracker.logger?.store?.isMarketSelected() == true) {
                putStringWithFallback(
                    "shipping_hour_prefer",
                    event.shippingHourPrefer
                )
                putStringWithFallback(
                    "shipping_date_prefer",
                    event.shippingDatePrefer
                )
            }
            // Currency is always the fixed code "TRY" here, not a value from the event.
            putStringWithFallback(
                "currency",
                "TRY"
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putDouble(
                "total_discount",
                event.totalDiscount
            )
            putParcelableArrayList(
                "items",
                event.analyticsProductItemList.toItemBundles()
            )
        }

        // A screen view carries only the screen's name and class. It has no market, delivery or
        // items fields.
        event is ScreenView -> Bundle().apply {
            putStringWithFallback("screen_name", event.screenName)
            putStringWithFallback("screen_class", event.screenClass)
        }

        // Refund sends no market or delivery type, only the transaction, the currency, the value
        // and the items.
        event is Refund -> Bundle().apply {
            putStringWithFallback(
                "transaction_id",
                event.transactionId
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                event.value
            )
            putParcelableArrayList(
                "items",
                event.analyticsProductItemList.toItemBundles()
            )
        }

        // The only parameter is the search term, sent under search_term as in the item list
        // events.
        event is ViewSearchResult -> Bundle().apply {
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
        }

        // The suggestion event sends its text under the single key text.
        event is SuggestionSearchBar -> Bundle().apply {
            putStringWithFallback(
                "text",
                event.text
            )
        }

        else -> Bundle()
    }
}
