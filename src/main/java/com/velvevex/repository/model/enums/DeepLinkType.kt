package com.velvevex.repository.model.enums

/**
 * Type runs from 1 to 13, one above each ordinal.
 */
enum class DeepLinkType(val deeplink: String, val type: Int) {
    LISTING(deeplink = "listing", 1),
    PRODUCT_DETAIL(deeplink = "detail", 2),
    CART(deeplink = "cart", 3),
    HOME(deeplink = "home", 4),
    CAMPAIGNDETAIL(deeplink = "campaignDetail", 5),
    ALLCAMPAIGN(deeplink = "allCampaign", 6),
    RESETPASSWORD(deeplink = "resetpassword", 7),
    SECPOLICY(deeplink = "secpolicy", 8),
    WEBURL(deeplink = "weburl", 9),
    CART_DETAIL(deeplink = "cartDetail", 10),
    MERGE_CARTS(deeplink = "mergeCarts", 11),
    ORDER_DETAIL(deeplink = "orderDetail", 12),
    EXTERNAL_WEB_URL(deeplink = "externalWebUrl", 13),


    ;

    companion object {
        /**
         * Keyed by deeplink, so "campaignDetail" will not match "campaigndetail".
         */
        private val map = values().associateBy(DeepLinkType::deeplink)

        /**
         * Accepts null; both a null and an unknown string return null.
         */
        fun fromString(type: String?) = map[type]
    }
}
