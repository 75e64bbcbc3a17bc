/*
 * Binds a single banner widget from a `SingleBannerState`. It shows a shimmer while LOADING and
 * the content on SUCCESS, fills the header and the first item's title, and sizes, rounds and loads
 * the banner image. Each `setViewState` call ends by posting a `ViewPromotionAction` for the first
 * item on `EventBus.channel`. Click callbacks are set separately through the two listener setters.
 */
package com.telvonia.widgets.ui.items.singlebanner

import events.EventBus
import app.listing.action.ViewPromotionAction
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import banner.SingleBannerState
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import app.ui.binding3.ViewSingleBannerBinding
import app.helpers.buildItemInfo
import androidx.core.view.updatePaddingRelative
import com.bumptech.glide.Glide
import utils.setOnClickAction
import views.inflateCustomView
import header.WidgetHeaderViewState

class SingleBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewSingleBannerBinding::inflate)

    fun setOnSingleBannerClickListener(onClick: () -> Unit) = binding.imageViewSingleBanner.setOnClickAction { onClick.invoke() }

    // The navigation title's row takes its own taps, through the header's listener.
    fun setOnWidgetHeaderNavigationClickListener(onClick: () -> Unit) = binding.widgetHeaderView.run {
        onNavigationTitleClickListener = { onClick.invoke() }
        // The same callback is also set on the header view itself, so a tap on the header outside
        // the title row runs it too.
        setOnClickAction { onClick.invoke() }
    }

    fun setViewState(singleBannerViewState: SingleBannerState) {

        val widget = singleBannerViewState.widget

        val headerState = WidgetHeaderViewState(widgetHeader = widget.widgetHeader)

        // These pixel sizes drive the shimmer height, the image size and the size written into the
        // image url.
        val width = singleBannerViewState.widthPx(context)
        val height = singleBannerViewState.heightPx(context)

        with(binding) {
            shimmer.run {
                // The shimmer and the content get identical paddings, so the placeholder lines up
                // with the loaded banner. Missing view properties fall back to 16 dp top and
                // bottom.
                updatePaddingRelative(start = singleBannerViewState.startMargin(), top = dpToPx(singleBannerViewState.viewProperties()?.topPadding ?: 16.0).toInt(), end = singleBannerViewState.endMargin(), bottom = dpToPx(singleBannerViewState.viewProperties()?.bottomPadding ?: 16.0).toInt())
                layoutParams.height = height
                // Only LOADING shows the shimmer and only SUCCESS shows the content, so any other
                // status hides both.
                isVisible = widget.widgetStatus == WidgetStatus.LOADING
            }

            content.run {

                updatePaddingRelative(start = singleBannerViewState.startMargin(), top = dpToPx(singleBannerViewState.viewProperties()?.topPadding ?: 16.0).toInt(), end = singleBannerViewState.endMargin(), bottom = dpToPx(singleBannerViewState.viewProperties()?.bottomPadding ?: 16.0).toInt())
                isVisible = widget.widgetStatus == WidgetStatus.SUCCESS
            }

            widgetHeaderView.run {
                setViewState(headerState)
                isVisible = headerState.isVisible
            }

            titleView.run {
                text = singleBannerViewState.firstItem?.title.orEmpty()
                // A null item or an empty title hides the title view instead of leaving an empty
                // row.
                isVisible = !singleBannerViewState.firstItem?.title.isNullOrEmpty()
            }

            imageViewSingleBanner.run {
                // A missing `cornerRadius` gives 0 dp, which means square corners.
                val corner = dpToPx(singleBannerViewState.viewProperties()?.cornerRadius ?: 0.0).toFloat()
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, corner).build()
                // The "#imageSize" token becomes the pixel size, so a 1080 by 540 banner asks for
                // "1080/540". A missing item or url gives an empty string.
                val imageUrl = singleBannerViewState.firstItem?.imageUrl?.replace("#imageSize", "${width}/${height}", false).orEmpty()

                layoutParams.width = width
                layoutParams.height = height
                scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(this).load(imageUrl).into(this)
            }
        }

        // This runs on every bind, so each `setViewState` call posts one more promotion event,
        // wrapping the item info in a one-element list.
        buildItemInfo(singleBannerViewState.firstItem, singleBannerViewState.widget.widgetType.title)
                .let { listOf<Any>(it) }
                .let(::ViewPromotionAction)
                .run { EventBus.channel.post(this) }
    }

    // Density pixels of the screen for the view properties' sizes, given in dp.
    private fun dpToPx(dp: Double): Double = dp * resources.displayMetrics.density

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
