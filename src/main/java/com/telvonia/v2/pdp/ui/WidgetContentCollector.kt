/*
 * Building WidgetContentFlow does no work: each call to collect starts a fresh upstream collection
 * through a new WidgetContentCollector, which maps a list and emits it before the next is taken.
 */
package com.telvonia.v2.pdp.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.home.widget.WidgetData
import widgets.ProductWidgetsState

/**
 * Maps each upstream widget list through widgetsUseCase into one ProductWidgetsState. Collection
 * runs in the collecting coroutine.
 */
internal class WidgetContentFlow(
    private val upstream: Flow<List<WidgetData>>,
    private val viewModel: ProductDetailViewModel,
) : Flow<ProductWidgetsState> {
    override suspend fun collect(collector: FlowCollector<ProductWidgetsState>) {
        upstream.collect(WidgetContentCollector(collector, viewModel))
    }
}

private class WidgetContentCollector(
    private val downstream: FlowCollector<ProductWidgetsState>,
    private val viewModel: ProductDetailViewModel,
) : FlowCollector<List<WidgetData>> {
    override suspend fun emit(value: List<WidgetData>) {
        // Any exception from map or from the downstream emit ends the whole collection, since
        // nothing here catches it.
        val content = viewModel.widgetsUseCase.map(value)
        downstream.emit(ProductWidgetsState(widgets = content.widgets))
    }
}
