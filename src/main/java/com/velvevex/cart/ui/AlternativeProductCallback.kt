/*
 * Adapts the VariantSelector callback into a coroutine in the cart view model's scope. That
 * coroutine runs onSelectAlternativeProduct with the selector's arguments reordered.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import functional.VariantSelector
import kotlinx.coroutines.launch

class AlternativeProductCallback(private val cartFragment: CartFragment) : VariantSelector {

    /**
     * Replaces a cart product with the chosen alternative in the [CartViewModel] scope.
     */
    private fun onAlternativeProduct(
        productId: String, productCode: String, storeId: String, isMerge: Boolean
    ) {
        val cartViewModel = cartFragment.getViewModel()
        cartViewModel.viewModelScope.launch {
            onSelectAlternativeProduct(
                cartViewModel,
                productId,
                storeId,
                productCode, isMerge
            )
        }
    }

    /**
     * The Boolean third argument is the merge flag and the fourth is the store id, so the two swap
     * places on the way to onAlternativeProduct.
     */
    override fun invoke(p0: String, p1: String, p2: Boolean, p3: String) =
        onAlternativeProduct(p0, p1, p3, p2)

}
