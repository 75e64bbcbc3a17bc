/*
 * Adds a product variant to the wishlist currently held in the model's selectedWishlist, through
 * addFavoriteInteractor, with results collected by SaveFavoriteItemCollector. Because invoke is an
 * operator, an instance is run by calling it like a function.
 */
package com.velvevex.common.dialog.favorite

import com.velvevex.repository.interactors.common.AddFavoriteItemInteractor
import com.velvevex.repository.model.dto.ProductAddFavoriteDto

class SaveFavoriteItemCoroutine(private val model: FavoriteListDialogViewModel,
                                private val productCode: String,
                                private val variantCode: String)  {
    suspend operator fun invoke() {
        ProductAddFavoriteDto(
                wishListId = model.selectedWishlist.value!!.id,
                productId = productCode,
                variantId = variantCode
        ).let {
            AddFavoriteItemInteractor.AddFavoriteItemParams(it)
        }.let {
            model.addFavoriteInteractor.execute(it)
        }.collect(SaveFavoriteItemCollector(model))
    }
}
