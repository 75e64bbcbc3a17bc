/*
 * Holds one widget's data: its identity, recommendation ids, status, type, header, view properties
 * and content lists. Banner contents are typed, while the product, showcase tag and express order
 * lists are untyped and nullable, so code that reads them must cast their elements.
 */
package app.home.widget

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetViewProperties
import com.velvevex.repository.domain.widgets.model.WidgetStatus

data class WidgetData(
    val widgetId: String,
    val recommendationId: Int?,
    val recommendationType: Int?,
    val componentName: String,
    val widgetStatus: WidgetStatus,
    val widgetHeader: WidgetHeader?,
    val widgetType: WidgetType,
    val viewProperties: WidgetViewProperties?,
    val bannerContents: List<WidgetBannerContent>?,
    val productContents: List<*>?,
    val showcaseProductTags: List<*>?,
    val expressOrderInfoContents: List<*>?,
    val generatedWidget: Boolean,
    val showAllWidgetContentNavigation: WidgetNavigation?,
    val sendAnalyticsEvent: Boolean,
)
