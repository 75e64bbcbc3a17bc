package com.velvevex.repository.domain.widgets

import app.home.widget.WidgetData
// Not written: DispatcherProvider is declared nowhere, and the use case calls nothing on it: import app.payment2.DispatcherProvider
import com.google.common.collect.ImmutableSet
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
// Kept out: InsiderZalreTroUseCase can't be made to compile (InsiderSmartRecommendationMapper is declared nowhere,
// and its one use doesn't say what it maps; its repository calls are of another form; see the README):
// import com.velvevex.repository.domain.insider.InsiderZalreTroUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.useinsider.insider.InsiderProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import widgets.WidgetContentUseCase

class FetchWidgetContentUseCase(
    private val widgetContentUseCases: ImmutableSet<WidgetContentUseCase>,
    // Not written (see above): private val dispatcherProvider: DispatcherProvider,
    // Kept out with InsiderZalreTroUseCase (see above); only FetchWidgetContentLambda (out: it calls a
    // fetchRecommendations the use case has in no form) reads these:
    // private val insiderEventUseCase: InsiderZalreTroUseCase,
    // private val insiderWidgetUseCase: InsiderZalreTroUseCase,
    private val storeIdUseCase: StoreUseCase
) {

    fun fetchWidgetContent(widget: WidgetData): Flow<WidgetData> {
        // Widgets without an id or without a matching use case are passed through unchanged
        val widgetId = widget.widgetId.takeIf { it.isNotEmpty() } ?: return flowOf(widget)
        // ImmutableSet keeps insertion order, so the first registered use case that matches wins.
        val content = widgetContentUseCases.firstOrNull { it.isEmptyWidget(widget) }
            ?: return flowOf(widget)
        return content.createFlow(
            request = WidgetRequest(
                storeId = storeIdUseCase.getSelectedStoreId() ?: "",
                contentIds = widgetId,
                position = widget.componentName
            ),
            widget = widget
        )
    }

    operator fun invoke(
        widgetList: List<WidgetData>,
        product: InsiderProduct
    ): Flow<List<WidgetData>> {
        // Widgets with a null or empty id are never fetched and stay as they are in the list.
        // flattenMerge runs the fetches concurrently, so results arrive in completion order, not
        // list order.
        val flow = widgetList.asFlow()
            .filter { !it.widgetId.isNullOrEmpty() }
            .map { widget -> fetchWidgetContent(widget) }
            .flattenMerge()

        // Starts from the given list and puts each loaded widget in its place
        return flow.scan(widgetList) { widgets, widget ->
            widgets.map { if (it.widgetId == widget.widgetId) widget else it }
        }
    }
}
