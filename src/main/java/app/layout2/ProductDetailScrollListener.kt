package app.layout2

import android.view.View
import binding.ProductDetailBinding
import com.telvonia.v2.pdp.ui.ProductDetailFragment

class ProductDetailScrollListener(
    val fragment: ProductDetailFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = fragment.getBinding() as ProductDetailBinding
        // Beyond 150 px of scroll the expanded toolbar is GONE (8) and the collapsed one VISIBLE
        // (0).
        val condition = v.getScrollY() > 150
        // Scroll offset where the product name reaches the collapsed toolbar's bottom edge; the
        // title shows past it.
        val productNameOffset = binding.productInfoView.getY() + binding.productInfoView.getProductNameYCoordinate() - binding.collapsedToolbar.getHeight()
        binding.expandedToolbar.setVisibility(if (condition) 8 else 0)
        binding.collapsedToolbar.setVisibility(if (condition) 0 else 8)
        binding.collapsedToolbar.setTitleVisible(v.getScrollY() > productNameOffset)
    }
}
