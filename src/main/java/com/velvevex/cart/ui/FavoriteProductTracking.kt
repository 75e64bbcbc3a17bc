/*
 * Builds one analytics product record from a favorited product entity and sends an add-to-wishlist
 * event to four marketing trackers taken from the view model's marketing manager. The first three
 * trackers receive the same shared record. The fourth receives only the id, name, price value and
 * currency.
 */
package com.velvevex.cart.ui

import analytics.ProductAnalyticsItem
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.home.ProductItemEntity

class FavoriteProductTracking(
    private val model: CartViewModel,
    private val entity: ProductItemEntity
) {

    fun track(response: BaseResponseMessage) {
        // Add-to-wishlist event for each marketing tracker

        val marketingManager = model.marketingManager

        // Missing id, name, brand, image and deeplink become empty strings, while price, qtype,
        // discount text, size and color are passed on even when null.
        val itemId = entity.itemId.orEmpty()
        val name = entity.name.orEmpty()
        val price = entity.priceFormat
        val qtype = entity.qtype
        // Categories without a name are dropped, and a missing category list gives an empty list;
        // promotions below follow the same rule.
        val categories = entity.categoryList?.mapNotNull { it.name }.orEmpty()
        val brand = entity.brand.orEmpty()
        val size = entity.definingAttributes?.size
        val color = entity.definingAttributes?.color
        val image = entity.imgUrl.orEmpty()
        val discountText = entity.pricePromotionText
        val promotions = entity.promotions?.mapNotNull { it.name }.orEmpty()
        val link = entity.deeplink.orEmpty()

        val product = ProductAnalyticsItem(
            itemId = itemId,
            name = name,
            price = price,
            discountText = discountText,
            categories = categories,
            brand = brand,
            promotions = promotions,
            qtype = qtype,
            size = size,
            color = color,
            image = image,
            link = link
        )

        marketingManager.firebaseTracker().trackFavoriteEvent(
            product = product
        )
        marketingManager.productEventTracker().trackFavoriteEvent(
            product = product
        )

        marketingManager.adjustTracker().trackFavoriteEvent(
            product = product
        )
        // A missing price falls back to value 0.0 and currency "TRY", so this event is still sent
        // when the entity has no price.
        marketingManager.facebookTracker().trackFavoriteEvent(
            productId = itemId,
            productName = name,
            value = price?.value ?: 0.0,
            currency = price?.firebaseCurrency ?: "TRY"
        )
    }
}
