/*
 * Registers the carousel banner as a widget item type. Its view type is the carousel banner's id,
 * and each holder inflates CarouselBannerBinding wrapped in a StateSaver.
 */
package com.telvonia.widgets.ui.items.carouselbanner

import android.view.ViewGroup
import app.ui.binding3.CarouselBannerBinding
import app.recycler2.StateSaver
import app.home.widget.CarouselBanner
import app.home.widget.WidgetType
import views.inflateLayout
import viewstate.WidgetItemType
import widget.WidgetViewHolder

class CarouselBannerWidgetItem : WidgetItemType() {

    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        val binding = viewGroup.inflateLayout(CarouselBannerBinding::inflate)
        return StateSaver(binding, 1)
    }

    override val widgetType: WidgetType get() = CarouselBanner.carouselBanner

    override val viewType: Int get() = CarouselBanner.carouselBanner.id
}
