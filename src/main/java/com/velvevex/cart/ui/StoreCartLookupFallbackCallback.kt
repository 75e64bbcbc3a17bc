package com.velvevex.cart.ui

import functional.Callback

class StoreCartLookupFallbackCallback(private val cartFragment: CartFragment) : Callback<String> {

    /**
     * Requests the selected store and cart ids and hands them, together with
     * [productId], to a [SelectedStoreCartCallback] (variant 0).
     */
    override fun invoke(productId: String) {
        val vm = cartFragment.getViewModel()
        // Identical to StoreCartLookupPlainCallback except for variant 0 here.
        vm.storeUseCase.getSelectedStoreIdAndCartId(SelectedStoreCartCallback(vm, productId, 0))
    }

}
