/*
 * Hosts a view pager of product images. setViewState sizes the pager to the view state's width and
 * height and gives it a new adapter built from the state's image list. The adapter holds a
 * reference back to this view and reads imageSliderViewListener only when a page is clicked, so
 * the listener can be set before or after setViewState. The pager is exposed so an enclosing view
 * can read its current page and follow page changes.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.imageview

import productimage.ProductSingleOrSliderImageViewState
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import views.inflateCustomView
import app.ui.binding3.ViewProductCardSliderImageBinding
import com.velvevex.common.hackyviewpager.HackyViewPager

class ListingVerticalProductImageSliderView(
    context: Context, attrs: AttributeSet?
): LinearLayout(context, attrs) {

    private val binding: ViewProductCardSliderImageBinding = inflateCustomView(ViewProductCardSliderImageBinding::inflate)

    val viewPager: HackyViewPager get() = binding.viewPagerImageSlider
    @JvmField
    var imageSliderViewListener: FavoriteState? = null

    fun setImageSliderViewListener(imageSliderViewListener: FavoriteState) {
        this.imageSliderViewListener = imageSliderViewListener
    }

    fun setViewState(productSingleOrSliderImageViewState: ProductSingleOrSliderImageViewState) {
        // Each call builds a fresh adapter, which replaces the pages of the previous state.
        val adapter = ListingVerticalProductPagerAdapter(
            imageUrlList = productSingleOrSliderImageViewState.images,
            baseUrl = productSingleOrSliderImageViewState.baseUrl,
            width = productSingleOrSliderImageViewState.width,
            height = productSingleOrSliderImageViewState.height,
            sliderView = this
        )
        // A ViewPager does not wrap its pages, so it takes the images' size.
        binding.viewPagerImageSlider.layoutParams.width = productSingleOrSliderImageViewState.width
        binding.viewPagerImageSlider.layoutParams.height = productSingleOrSliderImageViewState.height
        binding.viewPagerImageSlider.adapter = adapter
    }
}
