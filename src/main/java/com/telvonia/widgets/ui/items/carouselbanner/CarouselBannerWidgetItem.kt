package com.telvonia.widgets.ui.items.carouselbanner

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemCarouselBannerWidgetBinding
import holders.CarouselBannerWidgetViewHolder
import app.home.widget.CarouselBanner
import app.home.widget.WidgetType
import views.inflateLayout
import widgets.BaseWidgetItem
import widgets.BaseWidgetViewHolder

/**
 * Type and id both come from CarouselBanner.carouselBanner, so they stay consistent.
 */
class CarouselBannerWidgetItem : BaseWidgetItem() {

    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): BaseWidgetViewHolder {
        val binding = viewGroup.inflateLayout(ItemCarouselBannerWidgetBinding::inflate)
        return CarouselBannerWidgetViewHolder(binding, 1)
    }

    override fun getWidgetType(): WidgetType = CarouselBanner.carouselBanner

    override fun getWidgetTypeId(): Int = CarouselBanner.carouselBanner.id
}
