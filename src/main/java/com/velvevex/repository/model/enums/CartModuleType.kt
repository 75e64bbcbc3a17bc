/*
 * Gives each cart module an Int id from 1 to 11 and a name string, and allows lookup of a module
 * by that name.
 */
package com.velvevex.repository.model.enums

enum class CartModuleType( val moduleId: Int, val moduleName: String) {
    CART_PRODUCTS(1, "products"),
    BANNER_LIST(2, "bannerList"),
    SHIPPING_INFO(3, "shippingInfo"),
    PROMOTION_LIST(4, "promotionList"),
    COUPONS_LIST(5, "couponsList"),
    SUMMARY(6, "summary"),
    GIFT_WRAP(7, "giftWrap"),
    SHOPPING_BAG(8, "shoppingBag"),
    CART_MESSAGE(9, "cartMessage"),
    AVAILABLE_ORDER(10, "availableOrder"),
    ORDER_NOTE(11, "orderNote")
    ;

    companion object {
        /**
         * Built once from every constant, keyed by moduleName; if two names were equal, the later
         * constant would replace the earlier.
         */
        private val map = values().associateBy(CartModuleType::moduleName)

        /**
         * The match is exact and case-sensitive, and any unknown name returns null.
         */
        fun fromString(type: String) = map[type]
    }
}
