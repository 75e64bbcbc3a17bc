package widgets

import app.home.widget.WidgetData
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import kotlinx.coroutines.flow.Flow

/**
 * One kind of widget whose contents come apart from the page (FetchWidgetContentUseCase asks the
 * first whose kind a widget is): [isEmptyWidget] is true for a widget of its kind still without
 * contents, [createFlow] the widget with its contents fetched, [shouldRefresh] whether a shown
 * widget is asked for again.
 */
interface WidgetContentUseCase {
    fun shouldRefresh(widget: WidgetData): Boolean

    fun isEmptyWidget(widget: WidgetData): Boolean

    fun createFlow(request: WidgetRequest, widget: WidgetData): Flow<WidgetData>
}
