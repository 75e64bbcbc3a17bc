/*
 * Collector adapter that turns each fetch result into a widget copy and forwards exactly one
 * widget per emitted value to the downstream collector. Banner and express-order results differ in
 * how they treat failure and empty data.
 */
package widgets

import app.checkout.state.Result2
import app.checkout.state.Success
import app.home.widget.WidgetBannerContent
import app.home.widget.WidgetData
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import kotlinx.coroutines.flow.FlowCollector

// kind 0 maps banner results, any other kind express order results
class WidgetFlowMapper(private val collector: FlowCollector<WidgetData>, private val widget: WidgetData, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as Result2
                val mapped = if (result is Success)
                    widget.copy(widgetStatus = WidgetStatus.SUCCESS, bannerContents = result.data as List<WidgetBannerContent>?)
                else widget
                collector.emit(mapped)
            }
            else -> {
                val result = value as Result2
                val mapped =
                    if (result is Success) {
                        // Success with a null or empty list still counts as FAILURE; a list with
                        // one entry gives SUCCESS.
                        val contents = result.data as List<*>?
                        if (!contents.isNullOrEmpty()) widget.copy(widgetStatus = WidgetStatus.SUCCESS, expressOrderInfoContents = contents)
                        else widget.copy(widgetStatus = WidgetStatus.FAILURE)
                    } else widget.copy(widgetStatus = WidgetStatus.FAILURE)
                collector.emit(mapped)
            }
        }
    }
}
