/*
 * Function object that, given store and cart ids, adds a shopping bag and passes each emitted
 * result to ShoppingBagStateCollector.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.interactors.cart.AddShoppingBagInteractor
import com.velvevex.repository.model.dto.AddShoppingBagDto
import kotlinx.coroutines.launch

internal class AddShoppingBagLambda(
    private val viewModel: CartViewModel,
) : (String, String) -> Unit {
    override fun invoke(storeId: String, cartId: String) {
        // Launching in viewModelScope cancels the request when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.addShoppingBagInteractor.execute(
                AddShoppingBagInteractor.AddShoppingBagParams(
                    AddShoppingBagDto(storeId, cartId)
                )
            ).collect(ShoppingBagStateCollector(viewModel))
        }
    }
}
