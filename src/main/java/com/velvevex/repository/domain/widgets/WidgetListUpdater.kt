/*
 * Returns a new list with the entry at the pair's index replaced and leaves the input list
 * unchanged. An index out of range throws.
 */
package com.velvevex.repository.domain.widgets

import app.home.widget.WidgetData

internal class WidgetListUpdater {
    operator fun invoke(
        widgets: List<WidgetData>,
        result: Pair<Int, WidgetData>,
    ): List<WidgetData> {
        val (index, data) = result
        return widgets.toMutableList().apply { set(index, data) }
    }
}
