/*
 * Shows the products of either the liked list or one favorite list, reading its data from the view
 * model and handing it to the injected adapter. Views and click handlers are set up in
 * onViewCreated, and observers are registered in observeDataChanges. Tapping a row opens the
 * product. Removing a row first asks for confirmation in a dialog, whose listener starts the
 * delete on the view model. Scrolling near the end asks the view model for the next page. Token
 * changes, added items and favorite update events reload from page 1, and errors reveal the
 * refresh page.
 */
package com.velvevex.account.ui.favorite.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.FragmentResultHelper
import com.velvevex.account.R
import app.ui.binding.FavoriteDetailBinding
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import app.core2.CoreHelper
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers3.UiHelpers
import javax.inject.Inject
import pagination.EndlessScrollHelper

@AndroidEntryPoint
class AccountFavoriteDetailFragment :
    Hilt_AccountFavoriteDetailFragment<FavoriteDetailBinding>() {
    @Inject
    lateinit var accountFavoriteListItemsAdapter: AccountFavoriteListItemsAdapter
    val viewModel by viewModels<AccountFavoriteDetailViewModel>()

    private val scrollListener by lazy { EndlessScrollHelper() }

    override fun shouldTrackScreen(): Boolean = false

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument's default is true, but when the fragment has no arguments at all the
            // view model keeps its own default of false.
            viewModel.isLikedList = it.getBoolean("isLikedList", true)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_my_favorite_detail

    override fun onDestroyView() {
        // The scroll helper is detached and the adapter cleared before super. The adapter is
        // injected into the fragment and outlives the view, so clearing it unregisters the
        // RecyclerView from it.
        scrollListener.detach()
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // The update observer exists only while the page is visible. Hiding the page removes
            // it with this fragment as owner, so favorite updates made while hidden do not trigger
            // a reload.
            FragmentResultHelper.observe(
                this,
                viewModel.favoriteUpdateEvent
            ) {
                loadFavoriteListItems()
            }
        } else {
            viewModel.favoriteUpdateEvent.removeObservers(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            val viewModel = this@AccountFavoriteDetailFragment.viewModel
            this.favoriteDetail = viewModel
            headerImage.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // The refresh page is hidden again before reloading; an error observed later shows it
            // again.
            detailPage.onRefreshPageButtonClicked = {
                detailPage.visibility = View.GONE
                loadFavoriteListItems()
            }

            accountFavoriteListItemsAdapter.also { adapter ->
                adapter.favoriteClickListener = { selectedWishListProduct, _ ->
                    // Move to product detail page
                    UiHelpers.openItemLink(this@AccountFavoriteDetailFragment, selectedWishListProduct.productId.orEmpty(), "")
                }

                adapter.removeClickListener = { selectedWishListProduct, index ->
                    // Removes the product in single selected list from favorites after confirmation
                    DeleteFavoriteVerificationDialogListener(
                        fragment = this@AccountFavoriteDetailFragment,
                        index,
                        favoriteItem = selectedWishListProduct
                    ).also { dialogListener ->
                        CoreHelper.newSelriViaDialog(
                            getString(R.string.delete_favorite_verification_message),
                            positiveButtonText = getString(R.string.general_delete),
                            listener = dialogListener
                        ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
                    }
                }
                recyclerView.adapter = adapter
                // Endless paging is attached only for a LinearLayoutManager, and GridLayoutManager
                // counts as one. With any other manager, or none, only the first page is ever
                // requested.
                recyclerView.layoutManager?.also { layoutManager ->
                    when (layoutManager) {
                        is LinearLayoutManager -> {
                            // The helper reads the last visible position and calls
                            // onRequestNextPage only when shouldLoadMore returns true.
                            scrollListener.attach(
                                recyclerView,
                                { layoutManager.findLastVisibleItemPosition() },
                                viewModel::onRequestNextPage,
                                viewModel::shouldLoadMore
                            )
                        }

                        else -> {}
                    }
                }
            }
            if (!viewModel.isLikedList) {
                // The wishlist argument is required on this path; without it the non-null
                // assertion throws.
                viewModel.wishlist =
                    arguments?.getParcelable<Wishlists>("wishListForDetail")!!
                viewModel.listId = viewModel.wishlist?.id
                titleText.text = viewModel.wishlist?.name
                this@AccountFavoriteDetailFragment.trackScreen(screenName = "Hesabım - Favori Listelerim Detay")
                // A state that is already posted means the view model has loaded before, for
                // example when the view is recreated. The kept items are then shown instead of
                // fetched again.
                if (viewModel.stateLiveData.value != null) {
                    updateEmptyState(viewModel.favoriteItems.value)
                } else {
                    // A list whose count is 0 shows the empty group without making any request.
                    if (viewModel.wishlist?.count == 0) {
                        groupView.visibility = View.VISIBLE
                    } else {
                        loadFavoriteListItems()
                    }
                }
            } else {
                // The liked list makes no request here; its items arrive through favoriteItems,
                // which the view model's loadData fills.
                updateEmptyState(viewModel.favoriteItems.value)
                setPageTexts()
                this@AccountFavoriteDetailFragment.trackScreen(screenName = "Favori Listelerim")
            }
        }
    }

    private fun loadFavoriteListItems() {
        // The adapter is emptied first, so old rows do not stay on screen while page 1 is fetched.
        accountFavoriteListItemsAdapter.submitList(emptyList())
        viewModel.getFavoriteListItems(page = 1)
    }

    private fun updateEmptyState(data: List<WishlistProducts>?) {
        // For null or empty data only the empty group is shown, and the adapter keeps whatever
        // rows it already had.
        if (!data.isNullOrEmpty()) {
            getBinding().groupView.visibility = View.GONE
            accountFavoriteListItemsAdapter.submitList(data)
        } else {
            getBinding().groupView.visibility = View.VISIBLE
        }
    }

    private fun setPageTexts() {
        getBinding().descriptionText.text =
            getString(R.string.favorite_detail_favorite_lists_description)
        getBinding().subtitleText.text =
            getString(R.string.favorite_detail_favorite_lists_subtitle)
        getBinding().titleText.text = getString(R.string.account_favorites)
    }

    override fun observeDataChanges() {
        launchAndRepeatWithViewLifecycle {
            // Collection restarts with each view lifecycle. Because the flow comes from a channel,
            // every list is delivered once to whichever collector is active.
            viewModel.itemsFlow.collect { items ->
                accountFavoriteListItemsAdapter.submitList(items)
            }
        }

        // Kept out: a second copy of the reload on sharedValues.isAddedFavoriItemInList below, which does
        // this (addToFavoriteResult is that result's name in another version of the app):
        // FragmentResultHelper.observe(
        //     this,
        //     viewModel.addToFavoriteResult
        // ) {
        //     loadFavoriteListItems()
        // }

        FragmentResultHelper.observe(
            this,
            viewModel.sharedValues.isAddedFavoriItemInList
        ) {
            // Adding an item to a favorite list elsewhere reloads this page from page 1.
            loadFavoriteListItems()
        }

        FragmentResultHelper.observe(
            this,
            viewModel.favoriteItems
        ) { items ->
            updateEmptyState(items)
        }

        FragmentResultHelper.observe(
            this,
            viewModel.removeFavoriteResult
        ) {
            // The result itself is ignored; the view is drawn again from favoriteItems, which
            // removeSelectedItem has already trimmed.
            updateEmptyState(viewModel.favoriteItems.value)
        }

        FragmentResultHelper.observe(
            this,
            viewModel.errorLiveData
        ) {
            // Any error reveals the refresh page, whose button reloads.
            getBinding().detailPage.visibility = View.VISIBLE
        }

        FragmentResultHelper.observe(
            this,
            viewModel.tokenInfoWrapper.tokenLiveData
        ) {
            // A new token reloads the list from page 1.
            loadFavoriteListItems()
        }

        FragmentResultHelper.observe(
            this,
            viewModel.listUpdateEvent
        ) {
            updateEmptyState(viewModel.favoriteItems.value)
        }

        // Kept out: another version's session timeout; this view model has no sessionTimeout and nothing here
        // produces one (the list loads only with a token, and its failures go to postError and handleFailure):
        // FragmentResultHelper.observe(
        //     this,
        //     viewModel.sessionTimeout
        // ) {
        //     navigate(
        //         AccountNavGraphDirections.toLoginModal(
        //             fromProfileClicked = true
        //         )
        //     )
        // }
    }
}
