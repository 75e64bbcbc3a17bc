/*
 * Handles a product action for the favorite detail fragment, chosen by kind. Kind 0 asks for
 * confirmation before removing the product. Any other kind opens the product's detail page.
 */
package favoritedetail

import com.velvevex.account.R
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import dialogs.createBottomVerificationDialog
import utils.navigateToProductDetail

/** Action for delete and go to product detail */
class FavoriteItemAction(
    private val fragment: AccountFavoriteDetailFragment,
    private val kind: Int
) :
    Function2<WishlistProducts, Int, Unit> {
    private fun delete(product: WishlistProducts, pos: Int) {
        fragment.run {
            // removeFavoriteItem is called only from the dialog's listener, and the position is
            // passed through unchanged. The dialog is tagged with the dialog class name.
            createBottomVerificationDialog(
                getString(R.string.general_warning),
                getString(R.string.delete_favorite_verification_message),
                getString(R.string.general_delete),
                listener = { viewModel.removeFavoriteItem(product, pos) }
            )
                .show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
        }
    }

    override fun invoke(p1: WishlistProducts, p2: Int) {
        when (kind) {
            0 -> delete(p1, p2)
            else -> {
                val productId = p1.productId
                // A product with no productId is ignored. Otherwise navigation gets the id and an
                // empty string.
                if (productId != null) {
                    fragment.navigateToProductDetail(productId, "")
                }
            }
        }
    }

}
