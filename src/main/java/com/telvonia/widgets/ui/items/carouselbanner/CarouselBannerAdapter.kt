/*
 * Feeds a ViewPager2 with banner pages that appear to loop. When there are two or more banners,
 * the item count is Int.MAX_VALUE, and the payload bind overload folds each position back onto the
 * items list by modulo. The owning view fills viewState and items together: viewState drives the
 * count and items drives the content, and it then calls notifyDataSetChanged. Each bind sizes,
 * rounds and loads the image, then wires the touch and click handlers.
 */
package com.telvonia.widgets.ui.items.carouselbanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CarouselBannerHolder
import app.ui.CarouselBannerItemViewState
import app.ui.CarouselBannerViewState
import app.ui.TouchListener
import app.clicks.ClickDispatcher
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.binding3.ImageFrameBinding
import lambdas.LambdaDispatcher
import app.home.widget.WidgetBannerContent
import numbers.orZero
import utils.dpToPx
import app.common3.loadScaledImageDefault
import views.inflateLayout
import views.setMargins

class CarouselBannerAdapter : RecyclerView.Adapter<CarouselBannerHolder>() {
    var onItemClickListener: LambdaDispatcher? = null
    var viewState: CarouselBannerViewState? = null
    var items: List<WidgetBannerContent> = emptyList()

    override fun getItemCount(): Int {
        // A null viewState gives null, which orZero turns into 0; a single banner gives a count of
        // 1, so one banner does not loop.
        val count = viewState?.let {
            val bannerContents = it.widget.bannerContents ?: emptyList()
            // More than one banner: report a huge count so the pager can loop endlessly
            if (bannerContents.size > 1) Int.MAX_VALUE else bannerContents.size
        }
        return count.orZero()
    }

    override fun onBindViewHolder(holder: CarouselBannerHolder, position: Int) {
        // Indexes items directly, so position must already be below items.size; the payload
        // overload does that reduction.
        val item = items[position]
        val listener = onItemClickListener
        val itemViewProperties = CarouselBannerItemViewState(item, holder.banner.viewState?.viewProperties)
        val binding = holder.data
        val frame = binding.frame
        frame.setMargins(left = itemViewProperties.startMargin(), right = itemViewProperties.endMargin())
        val image = binding.image
        image.layoutParams.width = itemViewProperties.widthPx(image.context)
        image.layoutParams.height = itemViewProperties.heightPx(image.context)
        val cornerRadius = dpToPx(itemViewProperties.viewProperties()?.cornerRadius ?: 0.0).toFloat()
        image.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()
        val context = image.context
        // The "#imageSize" placeholder becomes the pixel width and height, e.g. a 960x480 image
        // asks for "960/480"; a null URL loads an empty string.
        val imageUrl = item.imageUrl?.replace(
            "#imageSize",
            "${itemViewProperties.widthPx(context)}/${itemViewProperties.heightPx(context)}"
        )
        image.loadScaledImageDefault(imageUrl ?: "")
        image.setOnTouchListener(TouchListener(listener, 0))
        binding.frame.setOnClickListener(ClickDispatcher(item, itemViewProperties))
    }

    override fun onBindViewHolder(holder: CarouselBannerHolder, position: Int, payloads: MutableList<Any>) {
        val size = items.size
        // With 3 items, position 7 binds items[1]; with no items nothing is bound and the holder
        // keeps its old content.
        if (size != 0) {
            // Map the looping position back onto the real items
            onBindViewHolder(holder, position % size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselBannerHolder {
        val binding = parent.inflateLayout(ImageFrameBinding::inflate)
        return CarouselBannerHolder(this, binding)
    }
}
