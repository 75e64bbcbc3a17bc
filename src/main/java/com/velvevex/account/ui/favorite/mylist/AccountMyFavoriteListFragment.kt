package com.velvevex.account.ui.favorite.mylist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.checkout.ui.SpacingItemDecoration
import app.common.runnable.DispatchTask
import app.common3.observe
import app.common3.toLiveData
import app.favorite.list.FavoriteListActionCallback
import app.favorite.list.WishlistAdapter
import app.flow.mapping.DispatchingLambda
import app.forms.bindLifecycle
import app.ui.binding.FavoriteItemBinding
import com.velvevex.account.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lansatix.ClickDispatcher

@AndroidEntryPoint
class AccountMyFavoriteListFragment :
    Hilt_AccountMyFavoriteListFragment<FavoriteItemBinding>() {

    @Inject
    lateinit var accountMyMyListAdapter: WishlistAdapter
    private val viewModel: AccountMyFavoriteListViewModel by viewModels()


    override fun getScreenName(): String = "Favori Listelerim"

    override fun getLayoutId() = R.layout.fragment_my_favorite_list

    override fun setupViews() {
        observe(viewModel.viewStateLiveData, FavoriteListActionCallback(this, 2))
        observe(viewModel.favoriteListsLiveData, FavoriteListActionCallback(this, 3))
        observe(viewModel.sharedValues.isUpdateFollowListCount, FavoriteListActionCallback(this, 4))
        observe(viewModel.sharedValues.isDeletedFavoriteListItem, FavoriteListActionCallback(this, 5))
        observe(viewModel.errorLiveData, FavoriteListActionCallback(this, 6))
        observe(viewModel.tokenInfoWrapper.tokenLiveData.toLiveData(), FavoriteListActionCallback(this, 7))

        observe(viewModel.sharedValues.isAddedFavoriteListItem, FavoriteListActionCallback(this, 8))

        observe(viewModel.sharedValues.isUpdatedFavoriteList, FavoriteListActionCallback(this, 9))

        observe(viewModel.messageLiveData3, FavoriteListActionCallback(this, 10))
        observe(viewModel.sharedValues.isAddedFavoriItemInList, FavoriteListActionCallback(this, 0))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        bindLifecycle()
        binding.recyclerView.adapter = accountMyMyListAdapter
        accountMyMyListAdapter.editClickListener = DispatchingLambda(this, 3)

        accountMyMyListAdapter.detailClickListener = FavoriteListActionCallback(this, 1)

        // This runs on every view creation, so returning to the screen reloads the lists.
        viewModel.sendFavoriteListRequest()

        binding.summary.button.setOnClickListener(ClickDispatcher(this, 1))

        // Each view creation gets a fresh RecyclerView, so this decoration is added once per view
        // and does not stack.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(1)
        )
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives this view, so detaching it before super
        // lets the destroyed RecyclerView be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    fun postDelayedUpdate() {
        // A zero delay still defers the task to a later main-thread pass, after the current
        // frame's work, rather than running it inline.
        binding.recyclerView.postDelayed(DispatchTask(this, 25), 0)
    }

}
