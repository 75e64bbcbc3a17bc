/*
 * Binds a widget model to the banner view and publishes a ProductSelectedEvent on EventBus.events
 * when either the banner or its header navigation is clicked.
 */
package com.telvonia.widgets.ui.items.singlebanner

import android.os.Parcelable
import jq.SingleBannerWidgetBinding
import kq.EventBus
import lq.ProductSelectedEvent
import mq.BaseWidgetViewHolder
import vq.SingleBannerViewState
import zl.WidgetModel

class SingleBannerWidgetViewHolder(
    val binding: SingleBannerWidgetBinding
) : BaseWidgetViewHolder<SingleBannerWidgetBinding>(binding) {

    override fun bind(widget: WidgetModel?, listener: Parcelable?) {

        // Both click handlers capture this instance, so they read the widget passed to this bind
        // call.
        val viewState = SingleBannerViewState(widget)

        binding.singleBannerView.run {
            setViewState(viewState)
            setOnSingleBannerClickListener {
                // A missing content item or id yields an empty id, while a missing name stays
                // null.
                EventBus.events.value = ProductSelectedEvent(viewState.content()?.productItem?.id ?: "", viewState.content()?.productItem?.name)
            }
            setOnWidgetHeaderNavigationClickListener {
                // The product comes from the widget header instead of the banner content.
                EventBus.events.value = ProductSelectedEvent(viewState.widget.header?.productItem?.id ?: "", viewState.widget.header?.productItem?.name)
            }
        }
    }
}
