/*
 * One page of widgets, where nextPage is nullable but widgetList is always present.
 */
package app.home.widget

data class Widgets(
    val nextPage: Int?,
    val widgetList: List<*>
)
