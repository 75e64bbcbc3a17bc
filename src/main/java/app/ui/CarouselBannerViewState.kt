/*
 * Wraps a carousel widget, passing its viewProperties up and fixing the aspect ratio at 2.116.
 */
package app.ui

import app.home.widget.WidgetData
import app.widgets.BaseBannerState

data class CarouselBannerViewState(
    val widget: WidgetData
) : BaseBannerState(widget.viewProperties) {
    override val aspectRatio: Double
        get() {
            return 2.116
        }
}
