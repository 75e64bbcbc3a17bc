package com.velvevex.common.marketing

import android.os.Bundle
import app.analytics4.ProductDetailAnalyticsModel
import app.home.widget.WidgetProductContent
import cartmodel.CartProductInfo
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.velvevex.repository.model.entities.product_detail.Variant

/**
 * Forwards the screens' marketing events to the analytics SDK. The bases log a screen view on
 * each resume.
 */
class MarketingManager @JvmOverloads constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    /** The store whose code goes with the Insider product events (the product page gives it). */
    val storeUseCase: StoreUseCase? = null
) {

    /** Facebook's app events logger, which the screens log their fb_mobile_* events to. */
    val facebookInstance: AppEventsLogger by lazy { AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()) }

    /** Sends a search page event to Firebase: a search ([SearchEvent]) or a product tapped ([ProductClickEvent]). */
    fun post(event: MarketingEvent) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    /** Logs a product page's cart line added, [CartProductInfo.addedQuantity] of it, to Firebase. */
    fun trackAddToCart(info: CartProductInfo) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, info.variantCode ?: info.productCode)
            putLong(FirebaseAnalytics.Param.QUANTITY, info.addedQuantity.toLong())
        })
    }

    /** Logs a product page's cart line taken out, [CartProductInfo.addedQuantity] of it, to Firebase. */
    fun trackRemoveFromCart(info: CartProductInfo, forceRemoveItem: Boolean) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, info.variantCode ?: info.productCode)
            putLong(FirebaseAnalytics.Param.QUANTITY, info.addedQuantity.toLong())
            putBoolean("force_remove_item", forceRemoveItem)
        })
    }

    /** Logs a recommended product added to the cart from the product page, [quantity] more of it. */
    fun trackCartAddition(item: WidgetProductContent, quantity: Int) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.productId)
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        })
    }

    /** Logs a recommended product taken out of the cart, at its [position] in the widget where given. */
    fun trackCartRemoval(item: WidgetProductContent, position: Int?, forceRemoveItem: Boolean) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.productId)
            if (position != null) putLong(FirebaseAnalytics.Param.INDEX, position.toLong())
            putBoolean("force_remove_item", forceRemoveItem)
        })
    }

    /** Logs a recommended product added to the favourites. */
    fun trackRecommendedAddToFavorites(item: WidgetProductContent) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, item.productId)
        })
    }

    /** Logs the product page's product added to the favourites, under its variant code. */
    fun trackAddToFavorites(info: CartProductInfo) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, info.variantCode ?: info.productCode)
        })
    }

    /** Logs a screen view under [screenName], with [screenClass] as the screen's class. */
    fun logScreenView(screenName: String?, screenClass: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }

    /** Logs a product added to the liked list, under its product id and chosen size. */
    fun trackAddToLikedList(entity: ProductDetailEntity, variant: Variant?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, variant?.id ?: entity.productId)
        })
    }

    /** Logs a product added to the cart, with the quantity added. */
    fun trackAddToCart(entity: ProductDetailEntity, variant: Variant?, quantity: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, variant?.id ?: entity.productId)
            quantity.trim().toDoubleOrNull()?.let { putLong(FirebaseAnalytics.Param.QUANTITY, it.toLong()) }
        })
    }

    /** Logs a product detail page shown, under its product id. */
    fun sendProductViewEvent(entity: ProductDetailEntity) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, entity.productId)
        })
    }

    /** Logs a size chosen on a product detail page. */
    fun sendVariantSelectEvent(entity: ProductDetailEntity, variant: Variant) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, variant.id ?: entity.productId)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant.size)
        })
    }

    /** Logs a product added to the favourites, under its variant id. */
    fun trackAddToFavorites(buildCartRequest: ProductDetailAnalyticsModel) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, buildCartRequest.productId)
        })
    }

    /** Logs a product taken out of the favourites. */
    fun trackRemoveFromFavorites(productId: String) {
        firebaseAnalytics.logEvent("remove_from_wishlist", Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        })
    }

    /** Logs a product taken out of the cart, with the quantity removed; [forceRemoveItem] when its whole line went. */
    fun trackRemoveFromCart(buildCartRequest: ProductDetailAnalyticsModel, forceRemoveItem: Boolean) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, buildCartRequest.productId)
            putLong(FirebaseAnalytics.Param.QUANTITY, (buildCartRequest.quantity ?: 0).toLong())
            putBoolean("force_remove_item", forceRemoveItem)
        })
    }
}
