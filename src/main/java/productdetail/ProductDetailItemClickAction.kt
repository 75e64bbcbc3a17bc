package productdetail

import app.productdetail.ProductDetailButtonViewState
import com.telvonia.v2.pdp.ui.ProductDetailFragment

/**
 * The product detail screen's taps that carry a value, by actionType: 1 the size chart (its
 * address, opened as a link), 2 and 3 the two action buttons (their navigation info), 4 a product
 * info shortcut (its position).
 */
class ProductDetailItemClickAction(
    private val fragment: ProductDetailFragment,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (actionType) {
            1 -> fragment.openDeepLink(item as String)
            2, 3 -> fragment.viewModel.onNavigationButtonClicked(
                (item as ProductDetailButtonViewState).productDetailNavigationInfo
            )
            4 -> fragment.viewModel.navigateToProductInfoList(item as Int)
            else -> Unit
        }
    }
}
