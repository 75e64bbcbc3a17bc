/*
 * Pairs each home module's name string with a distinct view-type number from 1 to 16.
 */
package com.velvevex.repository.model.enums

enum class HomeModuleType(val moduleName: String, val viewType: Int) {
    CATEGORIES("Categories", 1),
    SLIDE_BANNER("SlideBanner", 2),
    TODAYS_OFFER("TodaysOffer", 3),
    TOP_BROWSED("TopBrowsed", 4),
    SECOND_BANNER("SecondBanner", 5),
    THIRD_BANNER("ThirdBanner", 6),
    THREE_BANNER("ThreeBanners", 7),
    STORE_SELECTION_VIEW("StoreSelectionView", 8),
    SEARCH_VIEW("SearchView", 9),
    INFO_BANNER("DeliveryList", 10),
    CATEGORY_SLIDER("Slider", 11),
    LAND_LIST("LandList", 12),
    TWO_BANNERS("TwoBanners", 13),
    BRANDS("Brands", 14),
    LAST_ORDER("LastOrder", 15),
    RECOMMENDATION("Recommendation", 16);

    companion object {
        /**
         * Built once from all constants and keyed by moduleName, so each lookup is a single map
         * read.
         */
        private val map = HomeModuleType.values().associateBy(HomeModuleType::moduleName)

        /**
         * Matching is exact and case-sensitive, so an unknown name such as "slider" returns null.
         */
        fun fromString(type: String) = map[type]
    }
}
