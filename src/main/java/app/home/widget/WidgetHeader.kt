/*
 * Immutable widget header where the title and the navigation may each be null on their own.
 */
package app.home.widget

data class WidgetHeader(
    val title: String?,
    val widgetNavigation: WidgetNavigation?
)
