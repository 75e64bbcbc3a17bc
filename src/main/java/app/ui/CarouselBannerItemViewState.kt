/*
 * Carries one carousel banner and its view properties, passing the properties to BaseBannerState
 * and reporting a fixed 2.116 aspect ratio.
 */
package app.ui

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetViewProperties
import app.home.widget.WidgetBannerContent
import app.widgets.BaseBannerState

data class CarouselBannerItemViewState(
    val banner: WidgetBannerContent,
    override val viewProperties: WidgetViewProperties?,
) : BaseBannerState(viewProperties) {
    override val aspectRatio: Double
        get() {
            return 2.116
        }
}
