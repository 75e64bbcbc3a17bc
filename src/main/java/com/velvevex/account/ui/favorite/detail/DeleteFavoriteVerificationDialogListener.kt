package com.velvevex.account.ui.favorite.detail

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts

class DeleteFavoriteVerificationDialogListener(
    private val fragment: AccountFavoriteDetailFragment,
    private val index: Int,
    private val favoriteItem: WishlistProducts
) : SelriViaDialogListener() {
    /**
     * Runs when the user confirms. The view model deletes the item and then drops it from the
     * shown list.
     */
    override fun onPositiveClick() {
        with(fragment.viewModel) {
            // The index and item are stored first, so the item can be removed from the list once deleted
            setDeleteItemPropertiesAndStartDelete(index, favoriteItem)
        }
    }
}
