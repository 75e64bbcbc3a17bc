package widgetmodel

/**
 * A product's place in an analytics event: the quantity, its category, and the list and search
 * that it was reached from.
 */
data class AnalyticsItem(
    val quantity: Int = 0,
    val category: String = "",
    val itemListName: String? = null,
    val searchTerm: String? = null
)
