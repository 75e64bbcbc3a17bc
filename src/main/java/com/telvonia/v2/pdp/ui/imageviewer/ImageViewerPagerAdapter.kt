/*
 * Pages of zoomable photos, one per URL in the list, for a ViewPager. Each page root holds a
 * PhotoView. Its attacher is added to a list when the page is built and taken out when the page is
 * destroyed, so the list holds attachers only for pages the pager keeps alive.
 */
package com.telvonia.v2.pdp.ui.imageviewer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import views.inflateLayout
import views.loadImage
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import binding.PhotoBinding
import com.velvevex.telvonia.R

class ImageViewerPagerAdapter(
    private val imageUrlList: List<String?>
) : PagerAdapter() {

    /**
     * Holds the attacher of each live page, in the order the pages were built.
     */
    private val attachers = ArrayList<PhotoViewAttacher>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoBinding = inflateLayout(container, PhotoBinding::inflate)
        container.addView(photoBinding.root)

        with(photoBinding.photoView) {
            val imageUrl = imageUrlList[position]
            // Sets the attacher to fit the whole image inside the view before the image is loaded.
            attachers.add(attacher.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
            // A null URL in the list is passed to the loader as an empty string.
            loadImage(imageUrl.orEmpty())
        }

        // The root is the page key, so isViewFromObject matches it by equality with the view.
        return photoBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Finds the PhotoView inside the removed root by id and drops that attacher from the list.
        attachers.remove(`object`.requireViewById<PhotoView>(R.id.photoView).attacher)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object`

    override fun getCount(): Int = imageUrlList.size
}
