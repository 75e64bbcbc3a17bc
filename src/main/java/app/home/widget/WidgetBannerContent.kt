/*
 * One banner in a widget; title, image and navigation may be null.
 */
package app.home.widget

data class WidgetBannerContent(
    val title: String?,
    val isTitleVisible: Boolean,
    val imageUrl: String?,
    val navigation: WidgetNavigation?,
    val contentId: String,
    val name: String,
    val index: Int,
)
