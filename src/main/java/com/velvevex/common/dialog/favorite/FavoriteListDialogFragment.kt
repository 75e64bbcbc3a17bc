/*
 * Shows the user's favorite lists in a dialog so the product whose id came in the arguments can be
 * saved into one of them. onCreate hands that id to FavoriteViewModel as its pending item before
 * any view exists. setupViews routes seven view-model streams to FavoriteDialogCallback, and
 * onViewCreated wires the clicks. Tapping a list row writes its id into the shared SharedValues,
 * then either saves the pending item or, for the special create row, navigates away.
 */
package com.velvevex.common.dialog.favorite

import app.content.adapter.ModularItemAdapter
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.R
import app.ui.helpers3.UiHelpers
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ListBinding
import app.common3.FragmentResultHelper
import app.favorite2.FavoriteDialogCallback
import app.favorite2.FavoriteDialogClickListener
import app.favorite2.FavoriteViewModel
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteListDialogFragment :
    Hilt_FavoriteListDialogFragment<ListBinding>() {

    companion object {
        /** The dialog for the product [productId], which it reads back as its pending item. */
        fun newInstance(productId: String) = FavoriteListDialogFragment().apply { arguments = bundleOf("productId" to productId) }
    }

    override val layoutId: Int = R.layout.dialog_add_favorite
    override val screenName = "Favorilerime Ekle - Favori Listeleri"

    val viewModel: FavoriteViewModel by viewModels()

    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var favoriteAdapter: ModularItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key sets the pending item to null.
            viewModel.pendingItemId = it.getString("productId")
        }
    }

    override fun onDestroyView() {
        // The injected adapter is a fragment field that outlives the view, so it is detached
        // before the RecyclerView is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setupViews() {
        // The number given to each callback is the only thing that tells the callbacks apart, so
        // it must stay paired with its stream.
        FragmentResultHelper.observe(this, viewModel.stateLiveData, FavoriteDialogCallback(this, 0))
        FragmentResultHelper.observe(this, viewModel.dataLiveData, FavoriteDialogCallback(this, 1))
        FragmentResultHelper.observe(this, viewModel.errorLiveData, FavoriteDialogCallback(this, 2))
        FragmentResultHelper.observe(this, viewModel.loadingLiveData, FavoriteDialogCallback(this, 3))
        FragmentResultHelper.observe(this, viewModel.messageLiveData, FavoriteDialogCallback(this, 4))
        FragmentResultHelper.observe(this, viewModel.messageLiveData2, FavoriteDialogCallback(this, 5))
        FragmentResultHelper.observe(this, viewModel.sharedValues.isAddedFavoriteListItem, FavoriteDialogCallback(this, 6))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.setOnClickListener(FavoriteDialogClickListener(this, 0))
        binding.firstLayout.setOnClickListener(FavoriteDialogClickListener(this, 1))
        binding.button.setOnClickListener(SaveFavoriteClickListener(this))
        // Rebuilds the list from wishlists the view model already holds, as when the view is
        // recreated; with none, the recycler is left as laid out.
        if (viewModel.wishlists != null && viewModel.wishlists!!.isNotEmpty()) {
            showFavoriteLists(viewModel.wishlists)
        }
    }

    fun showFavoriteLists(wishlists: List<Wishlists>?) {
        if (wishlists.isNullOrEmpty().not()) {
            binding.recyclerView.adapter = favoriteAdapter
            binding.recyclerView.itemAnimator = null
            // Non-null here because of the check above.
            favoriteAdapter.items = wishlists!!
            favoriteAdapter.listener = { it: Any?, _: Any? ->
                sharedValues.favoriteListId = (it as Wishlists).id
                if (sharedValues.favoriteListId == "create") {
                    sharedValues.favoriteListId = ""
                    UiHelpers.navigateTo(this, 0, null, null)
                } else {
                    // Any other row saves the pending item, with the chosen list's id already
                    // written to the shared values.
                    viewModel.saveFavoriteItem()
                }
            }
        } else {
            // A null or empty list hides the recycler instead.
            binding.recyclerView.visibility = View.GONE
        }
    }
}
