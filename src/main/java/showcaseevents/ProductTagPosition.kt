package showcaseevents

import app.home.widget.WidgetData
import app.home.widget.WidgetProductTag
import app.ui.functions.LambdaDispatcher
import showcase.ShowcaseProductItem

/**
 * A product tag placed over a showcase image of [widgetWidth] x [widgetHeight] pixels; a tap on it
 * opens the tagged product's preview (LambdaDispatcher's kind 18).
 */
class ProductTagPosition(val widgetWidth: Int, val widgetHeight: Int, val tag: WidgetProductTag) {

    fun onClick(widget: WidgetData) {
        LambdaDispatcher(18, widget, ShowcaseProductItem(tag)).invoke(null)
    }
}
