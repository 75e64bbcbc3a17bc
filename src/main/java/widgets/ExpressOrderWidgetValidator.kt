package widgets

import app.embroidery.compose.CartItemHolder
import app.home.widget.WidgetData
import app.productdetail3.TypedHolder
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.homeV2.repository.HomeFlowFactory
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import kotlinx.coroutines.flow.Flow
import ui.dispatch.DispatchingLambda

class ExpressOrderWidgetValidator(private val homeRepository: HomeFlowFactory, private val cache: TypedHolder?, private val pager: CartItemHolder?) : WidgetContentUseCase {
    companion object {
        private val widgetTypes by lazy(WidgetTypeSetFactory(1))
    }

    override fun shouldRefresh(widget: WidgetData): Boolean {
        // Skipping a refresh also requires a null recommendationId. A set recommendationId always
        // forces a refresh for these types.
        return !(widget.widgetType in widgetTypes && widget.productContents.isNullOrEmpty() && widget.widgetId.isEmpty() && widget.recommendationId == null)
    }

    override fun isEmptyWidget(widget: WidgetData): Boolean {
        // Emptiness is judged by productContents, not expressOrderInfoContents.
        return widget.widgetType in widgetTypes && (widget.productContents.isNullOrEmpty())
    }

    override fun createFlow(request: WidgetRequest, widget: WidgetData): Flow<WidgetData> {
        val result = LocalFirstOfflineRepositoryResource.retryOn(homeRepository.fetchProductsWidget(request), DispatchingLambda(5, this, widget))
        return im.j_2(result, this, widget, 3)
    }
}
