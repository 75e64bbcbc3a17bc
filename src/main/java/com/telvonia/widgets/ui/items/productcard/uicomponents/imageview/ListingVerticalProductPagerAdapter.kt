/*
 * Supplies the pages of the listing image slider. Each page inflates an image wrapper, sizes its
 * image to the given width and height, loads the URL from replaceImageSize and sends clicks to the
 * slider view's listener. Each page is keyed by its wrapper view, and both isViewFromObject and
 * destroyItem depend on that.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.imageview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common3.loadScaledImageDefault
import app.common3.replaceImageSize
import views.inflateLayout
import com.telvonia.v2.databinding.LayoutRelativeImageBinding
import androidx.viewpager.widget.PagerAdapter

class ListingVerticalProductPagerAdapter(
    private val imageUrlList: List<String>,
    private val baseUrl: String,
    private val width: Int,
    private val height: Int,
    private val sliderView: ListingVerticalProductImageSliderView
): PagerAdapter() {

    // More than one image pages endlessly; positions wrap around the list.
    override fun getCount(): Int {
        return if (imageUrlList.size > 1) Integer.MAX_VALUE else imageUrlList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageBinding = container.inflateLayout(LayoutRelativeImageBinding::inflate)
        // Wraps the endless position onto the list: position 7 with 3 images shows index 1.
        // getCount is 0 for an empty list, so no page is built in that case.
        val index = position % imageUrlList.size
        container.addView(imageBinding.relativeLayoutSliderImageWrapper)
        imageBinding.imageView.layoutParams.width = width
        imageBinding.imageView.layoutParams.height = height

        val url = replaceImageSize(imageUrlList.getOrNull(index), baseUrl)
        imageBinding.imageView.loadScaledImageDefault(url, ImageView.ScaleType.FIT_CENTER)

        imageBinding.relativeLayoutSliderImageWrapper.setOnClickListener {
            // Reports the wrapped index, not the raw pager position, and reads the listener at
            // click time.
            sliderView.imageSliderViewListener?.onClick(sliderView, index)
        }
        return imageBinding.relativeLayoutSliderImageWrapper
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
