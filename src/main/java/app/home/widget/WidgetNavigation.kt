/*
 * Navigation target for a widget in which every field is nullable, so none is guaranteed.
 */
package app.home.widget

data class WidgetNavigation(
    val deepLink: String?,
    val landingTitle: String?,
    val title: String?,
    val urlLink: String?
)
