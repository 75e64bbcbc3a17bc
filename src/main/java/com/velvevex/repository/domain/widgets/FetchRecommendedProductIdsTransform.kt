/*
 * Turns the result of a recommendation lookup into the widget flow to show next. A Success with a
 * non-empty id becomes the widget's widgetId, and that widget's content is fetched through
 * FetchWidgetContentUseCase. An empty id or any result that is not a Success gives a single copy
 * marked FAILURE.
 */
package com.velvevex.repository.domain.widgets

import com.velvevex.repository.domain.widgets.model.WidgetStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Result2
import app.checkout.state.Success
import app.home.widget.WidgetData

internal class FetchRecommendedProductIdsTransform(
    private val useCase: FetchWidgetContentUseCase,
    private val widget: WidgetData,
) {
    suspend operator fun invoke(result: Result2<String>): Flow<WidgetData> {
        return when (result) {
            is Success -> {
                val recommendationId = result.value
                val updated = widget.copy(
                    widgetId = recommendationId,
                    widgetStatus = if (recommendationId.isEmpty()) WidgetStatus.FAILURE else WidgetStatus.SUCCESS,
                )
                if (recommendationId.isNotEmpty()) {
                    // The updated copy is passed rather than the original widget, so the content
                    // fetch uses the recommended id.
                    useCase.fetchWidgetContent(updated)
                } else {
                    flowOf(updated)
                }
            }
            else -> {
                val updated = widget.copy(widgetStatus = WidgetStatus.FAILURE)
                flowOf(updated)
            }
        }
    }
}
