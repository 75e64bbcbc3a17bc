/*
 * A single function object that observes one stream of the fragment, chosen by the integer action
 * fixed at construction; each branch casts the untyped message to the type that stream carries (a
 * list, Wishlists, ViewState, Int, Boolean, ErrorData or TokenEntity). Branches write to the view
 * model, its shared flags and the fragment's adapter, and several reset a shared flag once
 * handled. Branches that change adapter rows end with fragment.postDelayedUpdate().
 */
package app.favorite.list

import android.os.Bundle
import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.FavoriteItemBinding
import com.velvevex.account.R
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.login.TokenEntity

/**
 * Observer callbacks of [AccountMyFavoriteListFragment]; [action] selects which one runs.
 */
internal class FavoriteListActionCallback(
    val fragment: AccountMyFavoriteListFragment,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(message: Any?) {

        // Any action other than 0 to 9 falls to the else branch, which expects a Boolean.
        when (action) {

            0 -> {
                // A null or empty list does nothing; a non-empty one may send a request and then
                // resets isAddedFavoriItemInList to an empty list.
                val list = message as List<*>?
                if (!list.isNullOrEmpty()) {
                    val value = fragment.viewModel.messageLiveData.value
                    // The request is sent only when messageLiveData already holds a value.
                    if (value != null) {
                        fragment.viewModel.sendFavoriteListRequest()
                    }
                    fragment.viewModel.sharedValues.isAddedFavoriItemInList.value = ArrayList()
                }
            }

            1 -> {
                val wishlist = message as Wishlists
                val bundle = Bundle()
                // Kept so that action 4 can later find this wishlist by id in
                // favoriteListsLiveData and update its count.
                fragment.viewModel.followedWishlist = wishlist
                bundle.putParcelable("wishListForDetail", wishlist)
                bundle.putBoolean("isLikedList", false)

                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_fragmentAccountMyFavoriteList_to_fragmentFavoriteListDetail,
                    bundle,
                    null
                )
            }

            2 -> {
                val state = message as ViewState
                // Loading sets isEmptyLiveData to true and shows the action button, Idle sets it
                // to false and hides the button, and any other ViewState changes nothing.
                if (state is LoadingState) {
                    fragment.viewModel.isEmptyLiveData.value = true
                    (fragment.getBinding() as FavoriteItemBinding).actionButton.root.visibility =
                        View.VISIBLE
                } else if (state is IdleState) {
                    fragment.viewModel.isEmptyLiveData.value = false
                    (fragment.getBinding() as FavoriteItemBinding).actionButton.root.visibility =
                        View.GONE
                }
            }

            3 -> {
                val adapter = fragment.accountMyMyListAdapter
                // A null message counts as an empty list, which clears the adapter.
                val items = (message as List<Wishlists>?) ?: ArrayList()

                adapter.items.clear()
                adapter.items.addAll(items.toMutableList())
                adapter.notifyDataSetChanged()

                fragment.postDelayedUpdate()
                // On the first delivery this flag is false, so setupList runs and the flag is set;
                // later deliveries only replace the items.
                if (!fragment.viewModel.isRequestPending) {
                    val recyclerView = (fragment.getBinding() as FavoriteItemBinding).recyclerView
                    val context = fragment.requireContext()
                    recyclerView.setupList(context)

                    fragment.viewModel.isRequestPending = true

                }
            }

            4 -> {
                val count = message as Int?
                if (count != null) {
                    val viewModel = fragment.viewModel
                    val list = viewModel.favoriteListsLiveData.value
                    // The count is written into the matching entry in place; if followedWishlist
                    // is null or no id matches, nothing changes, but messageLiveData3 is still
                    // set.
                    list?.firstOrNull { it.id == viewModel.followedWishlist?.id }?.count = count
                    viewModel.messageLiveData3.value = true
                    fragment.viewModel.sharedValues.isUpdateFollowListCount.value = null
                }
            }

            5 -> {
                if (message as Boolean) {
                    // selectedListId is used directly as an adapter position: an id of 2 drops the
                    // third row and notifies from index 2.
                    fragment.viewModel.selectedListId?.let { id ->
                        val position: Int = id

                        // Update the adapter
                        val adapter = fragment.accountMyMyListAdapter
                        // A new list without that index is assigned, unlike action 3, which
                        // refills the existing list.
                        adapter.items = adapter.items
                            .filterIndexed { index, _ -> index != position }
                            .toMutableList() as ArrayList<Wishlists>
                        adapter.notifyItemRangeRemoved(position, 1)
                        adapter.notifyItemRangeChanged(position, adapter.items.size, null)

                        // Update ViewModel data
                        val viewModel = fragment.viewModel
                        val list = viewModel.favoriteListsLiveData.value
                        // The view model's list loses viewModel.wishlists by equality, and both
                        // selection fields are cleared afterwards.
                        if (list != null) {
                            (list as MutableCollection<Wishlists?>).remove(viewModel.wishlists)
                        }
                        viewModel.selectedListId = null
                        viewModel.wishlists = null

                        fragment.postDelayedUpdate()
                    }
                } else {
                    // A false message only resets the shared flag.
                    fragment.viewModel.sharedValues.isDeletedFavoriteListItem.value = false
                }
            }

            6 -> {
                fragment.handleError(message as ErrorData)
            }

            7 -> {
                val entity = message as TokenEntity?
                if (entity != null) {
                    fragment.viewModel.refresh()
                }
            }

            8 -> {
                if (message as Boolean) {
                    // The list is emptied before the refresh, then the shared flag is reset.
                    fragment.viewModel.favoriteListsLiveData.value = ArrayList()
                    fragment.viewModel.refresh()
                    fragment.viewModel.sharedValues.isAddedFavoriteListItem.value = false
                }
            }

            9 -> {
                if (message as Boolean) {
                    fragment.viewModel.sendFavoriteListRequest()
                    fragment.viewModel.sharedValues.isUpdatedFavoriteList.value = false
                }
            }

            else -> {
                if (message as Boolean) {
                    val adapter = fragment.accountMyMyListAdapter
                    // The !! throws if favoriteListsLiveData holds null at this point.
                    val newList = fragment.viewModel.favoriteListsLiveData.value!!
                    val diffCallback =
                        WishlistDiffCallback(
                            adapter.items,
                            newList
                        )
                    // This must run before clear(), because the callback holds the same ArrayList
                    // object as adapter.items and would otherwise compare the new list with
                    // itself.
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    // A copy is added, so the adapter's list and the LiveData list remain separate
                    // objects.
                    val newItems = newList.toMutableList()
                    adapter.items.clear()
                    adapter.items.addAll(newItems)
                    diffResult.dispatchUpdatesTo(adapter)
                    fragment.postDelayedUpdate()
                }
            }
        }
    }
}
