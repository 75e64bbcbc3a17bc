package productdetail

import com.telvonia.v2.pdp.ui.ProductDetailFragment

/**
 * The product detail screen's argument-less taps, by actionType: 0 the state layout's retry
 * (fetches the product again), 1 pickup from store, 2 the reviews' "see all".
 */
class ProductDetailClickAction(
    private val fragment: ProductDetailFragment,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        when (actionType) {
            0 -> viewModel.fetchProductDetail(viewModel.productId)
            1 -> viewModel.onPickupFromStoreClicked()
            else -> viewModel.navigateToReviews(null)
        }
    }
}
