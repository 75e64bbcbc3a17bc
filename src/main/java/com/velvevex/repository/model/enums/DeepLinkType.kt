/*
 * Pairs each deep link kind with the string used to look it up and an Int type.
 */
package com.velvevex.repository.model.enums

/**
 * Type runs from 1 to 24, one above each ordinal.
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
    MY_CART(deeplink = "myCart", 14),
    ALL_CATEGORIES(deeplink = "allCategories", 15),
    SECURITY_POLICY(deeplink = "securityPolicy", 16),
    BASKET(deeplink = "basket", 17),
    WEB_VIEW_URL(deeplink = "webViewUrl", 18),
    API_URL(deeplink = "apiUrl", 19),
    OPEN_WEBSITE(deeplink = "openWebsite", 20),
    PRODUCT_LIST(deeplink = "productList", 21),
    ACTIVE_ORDER(deeplink = "activeOrder", 22),
    BOOK_HOTEL(deeplink = "bookHotel", 23),
    BOOK_HOTEL_WEB_FLOW(deeplink = "bookHotelWebFlow", 24),


    /**
     * The semicolon ends the constant list so the companion object can follow; the trailing comma
     * before it is allowed.
     */
    ;

    companion object {
        /**
         * Keyed by the deeplink string only; the Int type is not indexed.
         */
        private val map = values().associateBy(DeepLinkType::deeplink)

        /**
         * Takes a nullable String. A null or unknown key returns null, and matching is
         * case-sensitive, so "Cart" does not find CART.
         */
        fun fromString(type: String?) = map[type]
    }
}
