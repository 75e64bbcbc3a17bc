/*
 * Holds one banner widget as view state: the widget's view properties go to the base state, the
 * ratio is fixed, and equality, hash and text all rest on the widget alone.
 */
package banner

import app.home.widget.WidgetBannerContent
import app.home.widget.WidgetData
import app.widgets.BaseBannerState

/**
 * Tek banner state sınıfı
 */
class SingleBannerState(
    val widget: WidgetData
) : BaseBannerState(widget.viewProperties) {

    override val aspectRatio: Double
        get() = 1.06

    /**
     * Null when the widget has no banner contents or when that list is empty; any contents after
     * the first are ignored here.
     */
    val firstItem: WidgetBannerContent? get() = widget.bannerContents?.firstOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleBannerState) return false
        if (widget != other.widget) return false
        return true
    }

    override fun hashCode(): Int {
        return widget.hashCode()
    }

    override fun toString(): String {
        return "SingleBannerViewState(widget=$widget)"
    }
}
