/*
 * Supplies ViewPager pages for a list of image URLs, inflating a wrapper with a fixed-size image
 * for each page. Every position is reduced modulo the list size, so with several images the pager
 * appears endless, and each page's tap reports the wrapped index to the slider's listener.
 */
package com.telvonia.v2.pdp.ui.imageslider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telvonia.v2.databinding.LayoutRelativeImageBinding
import app.common3.loadScaledImageDefault
import views.inflateLayout
import java.lang.ref.WeakReference
import app.ui.touch.ImageTouchClickLayout

class ProductDetailImagesPagerAdapter(
    private val activityWeakReference: WeakReference<Activity?>,
    private val imageSliderView: ProductDetailImageSliderView?,
    private val imageUrlList: List<String?>,
    private val imageWidth: Int,
    private val imageHeight: Int
) : PagerAdapter() {

    // More than one image pages endlessly; positions wrap around the list
    override fun getCount(): Int {
        return if (imageUrlList.size > 1) Int.MAX_VALUE else imageUrlList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the wrapper view itself as the page key, so identity is the
        // test.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflateLayout(container, LayoutRelativeImageBinding::inflate)
        // For example, 3 images at position 1000 gives pos 1. An empty list never reaches this
        // line, because getCount is then 0.
        val pos = position % imageUrlList.size
        container.addView(itemView.relativeLayoutSliderImageWrapper)
        // A null URL leaves the page blank, but the page still takes clicks.
        imageUrlList.getOrNull(pos)?.let { imageUrl ->
            itemView.imageView.apply {
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                loadScaledImageDefault(imageUrl)

                // An ImageTouchClickLayout is built only while the activity can still be reached.
                activityWeakReference.get()?.let { safeActivity ->
                    ImageTouchClickLayout(safeActivity, this)
                }
            }
        }

        itemView.root.setOnClickListener {
            imageSliderView?.imageSliderViewListener?.onImageClick(pos)
        }
        return itemView.relativeLayoutSliderImageWrapper
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key is the wrapper that was added in instantiateItem, so the cast holds.
        container.removeView(view as View)
    }
}
