/*
 * Draws a showcase product as a banner image with tappable tag markers laid over it. `setWidget`
 * builds a `WidgetLayoutState` that supplies the paddings and sizes. It then shows a shimmer or
 * the image and tag layer, depending on the status. On SUCCESS it loads the first banner's image
 * and rebuilds one marker per tag, placing each one with `ConstraintSet` margins taken from its
 * rates. Tapping a marker hands the widget to that tag's `ProductTagPosition`.
 */
package com.telvonia.widgets.ui.items.showcase

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.telvonia.widgets.R
import app.ui.binding3.ViewShowcaseProductBinding
import showcaseevents.ProductTagPosition
// Kept out: showcaseevents.ShowcaseWidgetPayload is declared nowhere, and no caller tells what the whole widget's tap does:
// import showcaseevents.ShowcaseWidgetPayload
import utils.dpToPx
import app.common3.loadScaledImageDefault
import utils.setOnClickAction
import views.inflateCustomView
import extensions.setVerticalPadding
import home.widget.WidgetLayoutState
import app.home.widget.WidgetData
import app.home.widget.WidgetProductTag

class ShowcaseProductsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewShowcaseProductBinding::inflate)

    /**
     * Each call makes a new view with a generated id, because `ConstraintSet` can only address
     * children by id.
     */
    private fun getTagImageView() = AppCompatImageView(context, null).apply {
        id = generateViewId()
        setImageResource(R.drawable.ic_product_tag)
    }

    fun setWidget(widget: WidgetData) {

        // Kept out with ShowcaseWidgetPayload (see the imports):
        // val payload = ShowcaseWidgetPayload(widget)
        val layoutState = WidgetLayoutState(widget.widgetType, widget.viewProperties)

        with(binding) {

            root.setVerticalPadding(top = layoutState.topPaddingPx, bottom = layoutState.bottomPaddingPx)
            // root.setOnClickAction { payload.onClick() }
            // Any status other than SUCCESS shows the shimmer. Image and tags become INVISIBLE
            // rather than GONE, so they keep their layout space.
            shimmer.isVisible = widget.widgetStatus != WidgetStatus.SUCCESS
            image.visibility = if (widget.widgetStatus == WidgetStatus.SUCCESS) VISIBLE else INVISIBLE
            (tagContainer).visibility = if (widget.widgetStatus == WidgetStatus.SUCCESS) VISIBLE else INVISIBLE
            if (widget.widgetStatus == WidgetStatus.SUCCESS) {


                with(image) {
                    // The image gets the same width and height that the tag positions below are
                    // scaled against, so a rate lands on the drawn image.
                    layoutParams.width = layoutState.itemWidthPx
                    layoutParams.height = layoutState.imageHeightPx
                    // A null `bannerContents` or an empty list passes a null url to the loader.
                    loadScaledImageDefault(widget.bannerContents?.firstOrNull()?.imageUrl, ImageView.ScaleType.FIT_XY)
                }

                // The view can be bound again, so the old markers are cleared; without this, tags
                // from earlier widgets would pile up.
                tagContainer.removeAllViews()
                // A null tag list adds no markers. Elements that are not `WidgetProductTag` are
                // skipped.
                widget.showcaseProductTags.orEmpty().filterIsInstance<WidgetProductTag>().forEach { tag ->

                    val width = layoutState.itemWidthPx
                    val height = layoutState.imageHeightPx

                    val tagPosition = ProductTagPosition(
                            widgetWidth = width,
                            widgetHeight = height,
                            tag = tag)

                    val tagImageView = getTagImageView().apply {
                        // Each marker's tap calls its own tag's `ProductTagPosition` with the
                        // whole widget.
                        setOnClickAction { tagPosition.onClick(widget) }
                        setPadding(20)
                    }
                    tagContainer.addView(tagImageView)

                    // Tag rates are percentages of the image size
                    val set = ConstraintSet()
                    // Cloning copies the constraints of every child already in the container, so
                    // markers placed in earlier passes keep their positions when `applyTo` runs.
                    set.clone(tagContainer)
                    // A missing rate counts as 0. For example, a `topRate` of 25 on an 800 px
                    // image gives 200 px, minus 23 dp passed through `dpToPx`. A small rate can
                    // make the margin negative.
                    set.connect(tagImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ((tag.topRate ?: 0) / 100.0 * height).toInt() - dpToPx(23.0).toInt())
                    set.connect(tagImageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ((tag.leftRate ?: 0) / 100.0 * width).toInt() - dpToPx(23.0).toInt())
                    set.applyTo(tagContainer)
                    tagContainer.setConstraintSet(null)
                    tagContainer.requestLayout()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
