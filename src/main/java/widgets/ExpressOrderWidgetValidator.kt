/*
 * Handles product widgets whose type is in widgetTypes. It decides whether to refresh and reports
 * widgets with no products as empty. It also maps the product fetch into a widget copy with
 * SUCCESS or FAILURE status, converting each product through the cache mapper.
 */
package widgets

import app.embroidery.compose.CartItemHolder
import app.home.widget.WidgetData
import app.widget2.WidgetItemMapper
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.SuccessResult

class ExpressOrderWidgetValidator(private val homeRepository: HomeRepository, val cache: WidgetItemMapper, private val pager: CartItemHolder?) : WidgetContentUseCase {
    companion object {
        private val widgetTypes by lazy(WidgetTypeSetFactory(1))
    }

    override fun shouldRefresh(widget: WidgetData): Boolean {
        // Returns false only for a matching type with no products, an empty widget id and no
        // recommendation id; if any of these is present, a refresh is forced.
        return !(widget.widgetType in widgetTypes && widget.productContents.isNullOrEmpty() && widget.widgetId.isEmpty() && widget.recommendationId == null)
    }

    override fun isEmptyWidget(widget: WidgetData): Boolean {
        return widget.widgetType in widgetTypes && (widget.productContents.isNullOrEmpty())
    }

    override fun createFlow(request: WidgetRequest, widget: WidgetData): Flow<WidgetData> {
        // The widget with the products that came (each mapped with its recommendation id), or
        // failed when the call did.
        return homeRepository.fetchProductsWidget(request).map { result ->
            if (result is SuccessResult<*>) {
                // A null response yields an empty list, so success still holds, with empty product
                // contents.
                val products = (result.data as com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse?)?.products.orEmpty()
                widget.copy(widgetStatus = WidgetStatus.SUCCESS, productContents = products.map { cache.toProductContent(it, widget.recommendationId) })
            } else {
                widget.copy(widgetStatus = WidgetStatus.FAILURE)
            }
        }
    }
}
