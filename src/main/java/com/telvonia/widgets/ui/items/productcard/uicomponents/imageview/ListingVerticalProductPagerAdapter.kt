package com.telvonia.widgets.ui.items.productcard.uicomponents.imageview

import android.view.View
import android.widget.ImageView
import app.common3.loadScaledImageDefault
import app.common3.replaceImageSize
import views.inflateLayout
import app.ui.binding3.RelativeImageBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ListingVerticalProductPagerAdapter(
    private val imageUrlList: List<String>,
    private val baseUrl: String?,
    private val width: Int,
    private val height: Int,
    private val sliderView: ListingVerticalProductImageSliderView
): PagerAdapter() {

    // More than one image pages endlessly; positions wrap around the list.
    override fun getCount(): Int {
        // With 0 or 1 images the count equals the list size, so instantiateItem is never asked for
        // a page on an empty list.
        return if (imageUrlList.size > 1) Integer.MAX_VALUE else imageUrlList.size
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        val imageBinding = container.inflateLayout(RelativeImageBinding::inflate)
        // Wraps the pager position onto the list: 3 images at position 7 gives index 1.
        val index = position % imageUrlList.size
        container.addView(imageBinding.relativeLayoutSliderImageWrapper)
        imageBinding.image.layoutParams.width = width
        imageBinding.image.layoutParams.height = height

        val url = imageUrlList.getOrNull(index).replaceImageSize(baseUrl)
        imageBinding.image.loadScaledImageDefault(imageUrl = url, ImageView.ScaleType.FIT_CENTER)

        imageBinding.relativeLayoutSliderImageWrapper.setOnClickListener {
            // Reports the wrapped index, not the raw pager position, so clicks match the list
            // order.
            sliderView.imageSliderViewListener?.onClick(sliderView, index)
        }
        return imageBinding.relativeLayoutSliderImageWrapper
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the wrapper view itself as the page key, so identity comparison
        // is enough.
        return view === `object`
    }

    override fun destroyItem(container: ViewPager, view: Any) {
        container.removeView(view as View)
    }
}
