/*
 * Shows the user's favorite lists in a RecyclerView and reacts to changes in the view model and in
 * shared values. setupViews registers the observers. onViewCreated binds the view model and the
 * injected adapter, wires the edit and detail clicks, and starts the list request. Every observer
 * and the detail click route through FavoriteListActionCallback with this fragment and an integer
 * kind. onDestroyView detaches the adapter before the view goes away, and postDelayedUpdate queues
 * a DispatchTaskFavoriteList on the list's message queue.
 */
package com.velvevex.account.ui.favorite.mylist

import app.common.runnable.DispatchTaskFavoriteList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import extensions.observe
import app.favorite.list.FavoriteListActionCallback
import app.favorite.list.WishlistAdapter
import app.flow.mapping.DispatchingLambda
import app.ui.binding.FavoriteItemBinding
import app.ui.helpers3.UiHelpers
import app.checkout.ui.SpacingItemDecoration
import com.velvevex.account.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountMyFavoriteListFragment :
    Hilt_AccountMyFavoriteListFragment<FavoriteItemBinding>() {

    @Inject
    lateinit var accountMyMyListAdapter: WishlistAdapter
    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation and its
     * LiveData keep their last values.
     */
    val viewModel: AccountMyFavoriteListViewModel by viewModels()


    override val screenName: String get() = "Favori Listelerim"

    override val layoutId = R.layout.fragment_my_favorite_list

    override fun setupViews() {
        // Each source gets its own kind: 0 and 2 through 10 go to observers, and 1 is used by the
        // detail click below, so the callback can tell the events apart.
        observe(viewModel.stateLiveData, FavoriteListActionCallback(this, 2))
        observe(viewModel.favoriteListsLiveData, FavoriteListActionCallback(this, 3))
        observe(viewModel.sharedValues.isUpdateFollowListCount, FavoriteListActionCallback(this, 4))
        observe(viewModel.sharedValues.isDeletedFavoriteListItem, FavoriteListActionCallback(this, 5))
        observe(viewModel.errorLiveData, FavoriteListActionCallback(this, 6))
        observe(viewModel.tokenInfoWrapper.tokenLiveData, FavoriteListActionCallback(this, 7))

        observe(viewModel.sharedValues.isAddedFavoriteListItem, FavoriteListActionCallback(this, 8))

        observe(viewModel.sharedValues.isUpdatedFavoriteList, FavoriteListActionCallback(this, 9))

        observe(viewModel.messageLiveData3, FavoriteListActionCallback(this, 10))
        observe(viewModel.sharedValues.isAddedFavoriItemInList, FavoriteListActionCallback(this, 0))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().favoriteListModel = viewModel
        getBinding().recyclerView.adapter = accountMyMyListAdapter
        // bindingAdapterPosition is read when the click happens, so DispatchingLambda kind 3 gets
        // the holder's position at that moment rather than at bind time.
        accountMyMyListAdapter.editClickListener = { _, item, holder -> DispatchingLambda(this, 3)(item, holder.bindingAdapterPosition) }

        accountMyMyListAdapter.detailClickListener = FavoriteListActionCallback(this, 1)

        // This runs on every view creation, so returning to the screen fetches the lists again.
        viewModel.sendFavoriteListRequest()

        // The new-list card opens the list form, as lansatix.ClickDispatcher's kind 1 does (that
        // grab-bag is not yet in the build).
        getBinding().summary.cardView.setOnClickListener { UiHelpers.navigateTo(this, 0, null, null) }

        getBinding().recyclerView.addItemDecoration(
            SpacingItemDecoration(1)
        )
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so clearing it here makes the
        // RecyclerView drop its reference to the adapter.
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    fun postDelayedUpdate() {
        // Even with a 0 ms delay, the task is queued behind the view's pending work, such as
        // layout, instead of running inline.
        getBinding().recyclerView.postDelayed(DispatchTaskFavoriteList(this), 0)
    }

}
