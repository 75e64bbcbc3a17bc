/*
 * Shows a product's images either as one image or as a slider with dot indicators, depending on
 * the view state's isSlider flag. setViewState stores the state and fills both the single image
 * and the slider on every call, then hides whichever one is not used. A page change listener is
 * registered only while the view is attached to a window. onPageSelected uses the stored state to
 * move the indicator.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.imageview

import productimage.ProductSingleOrSliderImageViewState
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common3.loadScaledImageDefault
import app.common3.replaceImageSize
import views.inflateCustomView
import app.ui.binding3.ViewProductCardSingleOrSliderImageBinding
import pdp.imageslider.ImageSliderPageListener

class ProductSingleOrSliderImageView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    private val binding: ViewProductCardSingleOrSliderImageBinding = inflateCustomView(ViewProductCardSingleOrSliderImageBinding::inflate)
    private val pageChangeListener = ImageSliderPageListener(this, 2)
    @JvmField
    var viewState: ProductSingleOrSliderImageViewState? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so reattaching the view does not add
        // the listener twice.
        binding.slider.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        binding.slider.viewPager.removeOnPageChangeListener(pageChangeListener)
        super.onDetachedFromWindow()
    }

    fun setImageSliderViewListener(imageSliderViewListener: FavoriteState) {
        binding.slider.setImageSliderViewListener(imageSliderViewListener)
    }

    fun setViewState(productSingleOrSliderImageViewState: ProductSingleOrSliderImageViewState) {
        this.viewState = productSingleOrSliderImageViewState
        binding.setItems(productSingleOrSliderImageViewState)
    }

    private fun ViewProductCardSingleOrSliderImageBinding.setItems(viewState: ProductSingleOrSliderImageViewState) {
        singleImage.isVisible = !viewState.isSlider
        singleImage.layoutParams.width = viewState.width
        singleImage.layoutParams.height = viewState.height

        val firstImage = replaceImageSize(viewState.images.firstOrNull(), viewState.baseUrl)

        singleImage.loadScaledImageDefault(firstImage, ImageView.ScaleType.FIT_CENTER)

        slider.isVisible = viewState.isSlider
        slider.setViewState(viewState)

        // isInvisible keeps the indicator's space in single mode, while the single image and the
        // slider use isVisible and drop out of the layout when hidden.
        indicator.isInvisible = !viewState.isSlider
        if (viewState.isSlider) {
            val imageCount = viewState.images.count()
            // The pager's current item can be far into its endless range: current item 5 with 3
            // images starts the dots at index 2.
            val sliderPosition = slider.viewPager.currentItem % imageCount
            indicator.createIndicators(imageCount, sliderPosition)
        }
    }

    // The dot of the image shown, as setItems maps the endless pager position.
    internal fun onPageSelected(position: Int) {
        val imageCount = viewState?.images?.size ?: 0
        if (viewState?.isSlider == true) binding.indicator.animatePageSelected(position % imageCount)
    }
}
