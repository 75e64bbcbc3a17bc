/*
 * Picks the flow that loads one indexed widget's content and pairs it with the widget's position.
 * A widget with a recommendationId but an empty widgetId first fetches recommendations: type 0
 * through the event use case, type 1 through the widget use case with the product. The result then
 * goes through FetchRecommendedProductIdsTransform. Every other widget fetches its content
 * directly.
 */
package com.velvevex.repository.domain.widgets

import com.useinsider.insider.InsiderProduct
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Success
import widgetflow.WidgetFlowPair
import app.home.widget.WidgetData

internal class FetchWidgetContentLambda(
    private val useCase: FetchWidgetContentUseCase,
    private val product: InsiderProduct?,
) {
    suspend operator fun invoke(result: IndexedValue<WidgetData>): WidgetFlowPair {
        val (index, widget) = result
        val hasRecommendation = widget.recommendationId != null && widget.widgetId.isEmpty()
        val flow = if (hasRecommendation) {
            val recommendationFlow = when (widget.recommendationType) {
                0 -> useCase.insiderEventUseCase.fetchRecommendations(widget.recommendationId!!)
                1 -> {
                    // This check throws inside invoke itself, before any flow exists, so the catch
                    // below never sees it.
                    requireNotNull(product) { "InsiderProduct cannot be null for product-based recommendations" }
                    useCase.insiderWidgetUseCase.fetchRecommendations(widget.recommendationId!!, product)
                }
                else -> flowOf(Success("", null))
            }
            val transform = FetchRecommendedProductIdsTransform(useCase, widget)
            val fallback = FetchRecommendedProductIdsFallback(widget)
            // flatMapLatest drops an earlier content fetch when a newer recommendation result
            // arrives. Because catch sits after it, errors from both stages end in the FAILURE
            // fallback.
            recommendationFlow.flatMapLatest(transform::invoke).catch { fallback(this, it) }
        } else {
            useCase.fetchWidgetContent(widget)
        }
        return WidgetFlowPair(flow, index)
    }
}
