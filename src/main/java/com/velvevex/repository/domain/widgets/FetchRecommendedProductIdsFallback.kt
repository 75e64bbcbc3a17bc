/*
 * Serves as a catch handler for a widget's recommendation flow. Whatever the cause, it emits a
 * copy of the original widget marked FAILURE.
 */
package com.velvevex.repository.domain.widgets

import com.velvevex.repository.domain.widgets.model.WidgetStatus
import app.home.widget.WidgetData

internal class FetchRecommendedProductIdsFallback(
    private val widget: WidgetData,
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<WidgetData>,
        cause: Throwable,
    ) {
        collector.emit(widget.copy(widgetStatus = WidgetStatus.FAILURE))
    }
}
