/*
 * Holds analytics data for a widget: its title, optional banners and location, and the set of
 * viewed indices.
 */
package home.widget

data class WidgetAnalyticsViewState(
    val widgetTitle: String?,
    val bannerList: List<Any?>? = null,
    val locationId: String? = null,
    val viewedIndices: MutableSet<Any?> = LinkedHashSet()
)
