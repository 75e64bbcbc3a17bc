/*
 * Immutable promotion analytics record; withItemMarketType returns a copy differing only in the
 * market type.
 */
package analytics

data class AnalyticsPromotionItem(
    val creativeSlot: String?,
    val promotionId: String?,
    val promotionName: String?,
    val locationId: String?,
    val itemMarketType: String?
) {

    fun withItemMarketType(Str: String?): AnalyticsPromotionItem {
        return copy(itemMarketType = Str)
    }
}
