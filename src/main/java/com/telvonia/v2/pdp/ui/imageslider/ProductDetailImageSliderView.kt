/*
 * Shows product images in an endlessly paging ViewPager with a dot indicator. setViewState sizes
 * the view and builds a new ProductDetailImagesPagerAdapter, giving it this view and the current
 * activity reference; the adapter reports image taps through imageSliderViewListener. The page
 * change listener is registered only while the view is attached to a window, and onPageSelected
 * maps pager positions onto dots using the stored state.
 */
package com.telvonia.v2.pdp.ui.imageslider

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.telvonia.v2.databinding.ViewProductDetailImageSliderBinding
import imageslider.ImageSliderViewListener
import pdp.imageslider.ImageSliderViewState
import imageslider.PageChangeListener
import views.inflateCustomView
import java.lang.ref.WeakReference

class ProductDetailImageSliderView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes, 0) {

    private val binding: ViewProductDetailImageSliderBinding =
        inflateCustomView(this, ViewProductDetailImageSliderBinding::inflate)

    /**
     * The reference is weak so the view does not keep the activity alive. The adapter receives
     * this reference object itself, so setActivityInstance must run before setViewState for pages
     * to get an ImageTouchClickLayout.
     */
    private var activityReference = WeakReference<Activity?>(null)

    var imageSliderViewListener: ImageSliderViewListener? = null
        private set

    private var viewState: ImageSliderViewState? = null

    private val pageChangeListener = PageChangeListener(this)

    fun setActivityInstance(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    fun setImageSliderViewListener(imageSliderViewListener: ImageSliderViewListener) {
        this.imageSliderViewListener = imageSliderViewListener
    }

    fun setViewState(imageSliderViewState: ImageSliderViewState?) {
        imageSliderViewState?.run {
            binding.indicator.isVisible = images.size > 1
            // This needs existing layoutParams, so the view must already sit in a parent layout
            // when this runs.
            layoutParams.height = imageHeight
            requestLayout()
            setImages(this)
        }
    }

    private fun setImages(viewState: ImageSliderViewState) {
        this.viewState = viewState
        // Each call replaces the whole adapter, so every page is rebuilt from the new state.
        binding.viewPager.adapter = ProductDetailImagesPagerAdapter(
            activityReference,
            this,
            viewState.images,
            viewState.imageWidth,
            viewState.imageHeight
        )

        viewState.images.run {
            // For example, with 3 images and currentItem 7, dots are created with dot 1 selected;
            // a single image gets no dots.
            if (size > 1) binding.indicator.createIndicators(
                size,
                binding.viewPager.currentItem % size
            )
        }
    }

    // The dot of the image shown, as setImages maps the endless pager position.
    internal fun onPageSelected(position: Int) {
        val size = viewState?.images?.size ?: 0
        if (size > 1) binding.indicator.animatePageSelected(position % size)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        super.onDetachedFromWindow()
    }
}
