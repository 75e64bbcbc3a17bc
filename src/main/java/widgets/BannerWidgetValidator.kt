/*
 * Decides whether a banner widget needs loading and whether it is empty, and builds the flow that
 * fetches its banners. The fetch is wrapped with retryOn and passed into a widget result flow of
 * kind 0.
 */
package widgets

import app.home.widget.WidgetData
import app.ui.callbacks.ActionLambda
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.homeV2.repository.HomeFlowFactory
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import kotlinx.coroutines.flow.Flow
import listing.ListingRemoteSource

class BannerWidgetValidator(private val homeRepository: HomeFlowFactory, private val tracker: ListingRemoteSource?) : WidgetContentUseCase {
    companion object {
        private val bannerTypes by lazy(WidgetTypeSetFactory(0))
    }

    override fun shouldRefresh(widget: WidgetData): Boolean {
        // Refresh is skipped only when all three hold: a banner type, no banner contents and an
        // empty widget id; a banner widget with contents is always refreshed.
        return !(widget.widgetType in bannerTypes && widget.bannerContents.isNullOrEmpty() && widget.widgetId.isEmpty())
    }

    override fun isEmptyWidget(widget: WidgetData): Boolean {
        return widget.widgetType in bannerTypes && (widget.bannerContents.isNullOrEmpty())
    }

    override fun createFlow(request: WidgetRequest, widget: WidgetData): Flow<WidgetData> {
        val result = LocalFirstOfflineRepositoryResource.retryOn(homeRepository.fetchBannersWidget(request), ActionLambda(this, 26))
        return WidgetResultFlow(result, widget, 0)
    }
}
