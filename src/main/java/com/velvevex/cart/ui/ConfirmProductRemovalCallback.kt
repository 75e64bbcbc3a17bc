package com.velvevex.cart.ui

import com.velvevex.repository.model.entities.home.ProductItemEntity
import app.cart4.ShowConfirmProductRemoval
import functional.Callback

class ConfirmProductRemovalCallback(private val viewModel: CartViewModel) : Callback<ProductItemEntity> {

    /**
     * Emits [ShowConfirmProductRemoval] carrying the entity and whether its product id
     * is already in favorites (a missing id is checked as an empty string).
     */
    override fun invoke(item: ProductItemEntity) {
        // A null productId is checked as "", so the favourites lookup never receives null.
        val isFavorite = viewModel.productFavoritesChecker.isProductInFavorites(item.productId ?: "")
        // Assigning to value replaces any pending selection state with this removal prompt.
        viewModel.productSelectionState.value = ShowConfirmProductRemoval(item, isFavorite)
    }

}
