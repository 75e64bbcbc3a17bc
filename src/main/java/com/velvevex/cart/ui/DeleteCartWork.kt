/*
 * Deletes the currently selected cart and reports the outcome through DeleteCartCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.DeleteCartInteractor
import com.velvevex.repository.model.dto.DeleteCartDto

internal suspend fun deleteCartWork(model: CartViewModel) {
    val selectedStoreId = model.storeInfoWrapper.getSelectedStoreId()
    // If either the selected store id or the selected cart id is missing, nothing is sent and the
    // function returns silently.
    if (selectedStoreId != null) {
        val selectedCartId = model.storeInfoWrapper.getSelectedCartId()
        if (selectedCartId != null) {
            // Read before the delete request so that the collector can report the removed
            // products.
            val products2 = model.getProducts2()
            val request = DeleteCartInteractor.DeleteCartRequest(
                DeleteCartDto(
                    selectedStoreId,
                    selectedCartId
                )
            )
            model.deleteCartInteractor.execute(request).collect(
                DeleteCartCollector(
                    model,
                    products2
                )
            )
        }
    }
}
