package com.velvevex.repository.domain.widgets

import app.home.widget.WidgetData
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import widgets.ProductWidgetsState

/** The product page's recommendation widgets as its view shows them: those whose contents did not fail. */
class WidgetsUseCase {
    fun map(widgets: List<WidgetData>): ProductWidgetsState =
        ProductWidgetsState(widgets.filter { it.widgetStatus != WidgetStatus.FAILURE })
}
