package com.telvonia.v2.pdp.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import widgetmodel.WidgetModel
import widgetstate.WidgetContentState

/**
 * Maps each upstream widget list through widgetsUseCase into one WidgetContentState. Collection
 * runs in the collecting coroutine.
 */
internal class WidgetContentFlow(
    private val upstream: Flow<List<WidgetModel>>,
    private val viewModel: ProductDetailViewModel,
) : Flow<WidgetContentState> {
    override suspend fun collect(collector: FlowCollector<WidgetContentState>) {
        upstream.collect(WidgetContentCollector(collector, viewModel))
    }
}

private class WidgetContentCollector(
    private val downstream: FlowCollector<WidgetContentState>,
    private val viewModel: ProductDetailViewModel,
) : FlowCollector<List<WidgetModel>> {
    override suspend fun emit(value: List<WidgetModel>) {
        // Mapping happens per emission, so every new upstream list produces a freshly mapped
        // state.
        val content = viewModel.widgetsUseCase.map(value)
        downstream.emit(WidgetContentState(content = content.widgets))
    }
}
