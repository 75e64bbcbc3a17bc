/*
 * Maps an integer code to one banner kind: 0 gives the circled slider banner, 1 the listing
 * banner, and any other value the slider banner, for both the view type id and the widget type.
 */
package com.telvonia.widgets.ui.items.banner.item

import app.recycler2.StateSaver
import android.view.ViewGroup
import app.ui.binding3.BannerBinding
import views.inflateLayout
import viewstate.WidgetItemType
import widget.WidgetViewHolder
import app.home.widget.CircledSliderBanner
import app.home.widget.ListingBanner
import app.home.widget.SliderBanner
import app.home.widget.WidgetType

class BannerWidgetItemType(
    val type: Int
) : WidgetItemType() {
    /**
     * Every branch inflates the same BannerBinding and wraps it in a StateSaver with 0, so the
     * type code changes only viewType and widgetType.
     */
    override fun createViewHolder(
        viewGroup: ViewGroup
    ): WidgetViewHolder = when (type) {
        0 -> StateSaver(viewGroup.inflateLayout(BannerBinding::inflate), 0)
        1 -> StateSaver(viewGroup.inflateLayout(BannerBinding::inflate), 0)
        else -> StateSaver(viewGroup.inflateLayout(BannerBinding::inflate), 0)
    }

    override val viewType: Int
        get() = when (type) {
            0 -> CircledSliderBanner.circledSliderBanner.id
            1 -> ListingBanner.listingBanner.id
            else -> SliderBanner.sliderBanner.id
        }

    override val widgetType: WidgetType
        get() = when (type) {
            0 -> CircledSliderBanner.circledSliderBanner
            1 -> ListingBanner.listingBanner
            else -> SliderBanner.sliderBanner
        }
}
