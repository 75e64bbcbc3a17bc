/*
 * Holds analytics parameters for an item event, each defaulting to zero or an empty string, so
 * callers set only known ones.
 */
package app.home.widget

data class FirebaseAnalyticsParams(
    val index: Int = 0,
    val quantity: Int = 0,
    val itemAddToCartType: String = "",
    val itemListName: String = "",
    val itemListId: String = "",
    val searchTerm: String = "",
    val actionLocation: String = "",
    val itemMarketType: String = "",
    val itemDeliveryType: String = "",
    val itemAlternativeSelect: String = ""
)
