package pdp.imageslider

import androidx.viewpager.widget.ViewPager
import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ProductSingleOrSliderImageView

/**
 * Moves a product card's slider dots with its endless pager. type is the number its one caller
 * gives (2, the product card's image); this listener has no other kind.
 */
class ImageSliderPageListener(
    private val imageView: ProductSingleOrSliderImageView,
    type: Int
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        imageView.onPageSelected(position)
    }
}
