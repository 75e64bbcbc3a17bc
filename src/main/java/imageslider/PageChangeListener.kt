package imageslider

import androidx.viewpager.widget.ViewPager
import com.telvonia.v2.pdp.ui.imageslider.ProductDetailImageSliderView

/** Moves the image slider's dots with its endless pager. */
class PageChangeListener(
    private val imageSliderView: ProductDetailImageSliderView
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        imageSliderView.onPageSelected(position)
    }
}
