/*
 * Switches between the expanded and collapsed toolbars as the product detail view scrolls, and
 * shows the collapsed toolbar's title once the scroll passes the product name's position.
 */
package app.layout2

import android.view.View
import com.telvonia.v2.pdp.ui.ProductDetailFragment

class ProductDetailScrollListener(
    val fragment: ProductDetailFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = fragment.binding
        // Beyond 150 px of scroll the expanded toolbar is GONE and the collapsed one VISIBLE.
        val condition = v.getScrollY() > 150
        // A main info view Y of 400, a name offset of 60 and a toolbar height of 56 give 404, so
        // the title shows from scrollY 405, independently of the 150 px switch.
        val productNameOffset = binding.mainInfoView.getY() + binding.mainInfoView.getProductNameYCoordinate() - binding.collapsedToolbarView.getHeight()
        binding.expandedToolbarView.setVisibility(if (condition) View.GONE else View.VISIBLE)
        binding.collapsedToolbarView.setVisibility(if (condition) View.VISIBLE else View.GONE)
        binding.collapsedToolbarView.setTitleVisible(v.getScrollY() > productNameOffset)
    }
}
