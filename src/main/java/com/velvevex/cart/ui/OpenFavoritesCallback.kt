package com.velvevex.cart.ui

import android.os.Bundle
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.repository.model.entities.home.ProductItemEntity
import app.ui.helpers3.UiHelpers

class OpenFavoritesCallback(private val cartFragment: CartFragment) : (ProductItemEntity) -> Unit {

    /**
     * When logged in, opens [FavoriteListDialogFragment] for the product's id
     * (nothing happens if the product has no id). Logged-out users are handed to
     * [UiHelpers.openNormalLink].
     */
    override fun invoke(item: ProductItemEntity) {
        // Only logged-in users get the favourites dialog; everyone else goes to openNormalLink
        // instead.
        if (cartFragment.viewModel.tokenInfoWrapper.isLogin()) {
            // A null productId does nothing at all: no dialog and no fallback.
            item.productId?.let { p ->
                FavoriteListDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("productId", p)
                    }
                }.show(
                    cartFragment.childFragmentManager, FavoriteListDialogFragment::class.java.toString()
                )
            }
        } else {
            UiHelpers.openNormalLink(cartFragment)
        }
    }

}
