/*
 * Handles observed values for the favorite detail screen, picking one of nine branches by the kind
 * given at construction and running it against the fragment's view model and binding. Each branch
 * casts the untyped value to the type it expects, so the kind must match the source it observes.
 * The branches cover the pagination reset, loading indicators, wishlist changes, the item list and
 * title, removal and error responses, token and address changes that reload the list, and plain
 * response messages. The removal and error branches end by calling resetResponseState on the view
 * model.
 */
package favoritedetail

import android.view.View
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.login.TokenEntity
import extensions.orZero
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import views.scrollReset

class FavoriteDetailObserver(
    private val fragment: AccountFavoriteDetailFragment,
    private val kind: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.run {
                // A null response counts as page 1, so the first load takes the reset path.
                val currentPage = viewModel.response?.currentPage ?: 1
                if (currentPage == 1) {
                    viewModel.apply {
                        paginationHelper.reset()
                        isLoading = false
                    }
                } else {
                    // Fades the detail page in after the list has been refreshed
                    val detailPage = binding.detailPage
                    detailPage.visibility = View.VISIBLE
                    detailPage.alpha = 0.0f
                    detailPage.post { detailPage.animate().alpha(1.0f) }
                }
            }

            1 -> fragment.run {
                // Only LoadingState and IdleState are handled; any other ViewState leaves both
                // progress bars as they are.
                when (p1 as ViewState) {
                    is LoadingState -> {
                        // Before any response exists, the progress bar under the binding's
                        // viewModel is shown; otherwise the binding's own one is shown. IdleState
                        // hides both.
                        if (viewModel.response == null) {
                            binding.viewModel.progressBar.visibility = View.VISIBLE
                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }

                    is IdleState -> {
                        binding.viewModel.progressBar.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val favEntity = p1 as List<Wishlists?>?
                fragment.run {
                    if (!favEntity.isNullOrEmpty()) {
                        // The page fades in when any changed wishlist has the shown wishlist's id.
                        // A null entry also matches when the shown wishlist or its id is null.
                        for (favChange in favEntity) {
                            if (favChange?.id == viewModel.wishlist?.id) {
                                val detailPage = binding.detailPage
                                detailPage.visibility = View.VISIBLE
                                detailPage.alpha = 0.0f
                                detailPage.post { detailPage.animate().alpha(1.0f) }
                            }
                        }

                        // This runs only for a non-empty change list, passing true and an empty
                        // list to the shared favorite state through k.
                        viewModel.sharedFavoriteState.isUpdatedFavoriteList.k(true)
                        viewModel.sharedFavoriteState.isAddedFavoriItemInList.k(ArrayList())
                    }
                }
            }

            3 -> {
                val favoriteDetailItems = p1 as List<WishlistProducts>?

                fragment.run {
                    viewModel.apply {
                        val count = orZero(favoriteDetailItems?.size)

                        // A name with items gets the count appended, so name "Yaz" with 3 items
                        // gives "Yaz (3 Ürün)". With 0 items the bare name is used.
                        val headerTitle = wishlist?.name?.let {
                            if (count > 0) "$it ($count Ürün)" else it
                        }

                        val favoriteTitle = wishlist?.name ?: ""

                        // With no wishlist name, headerTitle is null and the title falls back to
                        // an empty string.
                        topBarTitle.l(if (headerTitle.isNullOrEmpty()) favoriteTitle else headerTitle)
                    }

                    // A non-empty list hides groupView and goes through updateEmptyState. A null
                    // or empty list shows groupView and is submitted straight to the adapter.
                    if (!favoriteDetailItems.isNullOrEmpty()) {
                        binding.groupView.visibility = View.GONE
                        updateEmptyState(favoriteDetailItems)
                        // The isScrollReset flag limits the scroll reset to one time; while it
                        // stays true, later lists keep their scroll position.
                        if (!viewModel.isScrollReset) {
                            binding.recyclerFavoriteList.scrollReset(requireContext())
                            viewModel.isScrollReset = true
                        }
                    } else {
                        binding.groupView.visibility = View.VISIBLE
                        accountFavoriteListItemsAdapter.submitList(favoriteDetailItems)
                    }
                }
            }

            4 -> {
                fragment.run {
                    // This acts only when a message arrived and the view model holds a removed
                    // item. The adapter's current item count is then passed on as the follow-list
                    // count.
                    val baseResponseMessage = p1 as BaseResponseMessage?
                    if (baseResponseMessage != null && viewModel.removedItem != null) {
                        viewModel.sharedFavoriteState.isUpdateFollowListCount.k(accountFavoriteListItemsAdapter.itemCount)
                        showResponseMessage(baseResponseMessage)

                        viewModel.resetResponseState()
                    }
                }
            }

            5 -> {
                fragment.run {
                    val errorData = p1 as ErrorData
                    // The error is handled first and the response state is reset afterwards, as in
                    // the removal branch.
                    handleError(errorData)

                    viewModel.resetResponseState()
                }
            }

            6 -> {
                fragment.run {
                    // The list reloads on a non-null token only while the fragment is visible.
                    val tokenEntity = p1 as TokenEntity?
                    if (tokenEntity != null && isVisible) {
                        loadFavoriteListItems()
                    }
                }
            }

            7 -> {
                fragment.run {
                    // The address comes from stored preferences when useDeliveryAddress is set,
                    // otherwise from the current addressCode. A null result skips both the
                    // assignment and the reload.
                    val address = if (viewModel.useDeliveryAddress) {
                        viewModel.addressRepository.localDataSource.preferences.getDeliveryAddressCode()
                    } else {
                        viewModel.addressCode
                    }
                    if (address != null) {
                        viewModel.addressCode = address
                        loadFavoriteListItems()
                    }
                }
            }

            else -> {
                // Any other kind shows the message as it is, null included.
                val baseResponseMessage = p1 as BaseResponseMessage?
                fragment.showResponseMessage(baseResponseMessage)
            }
        }
    }
}
