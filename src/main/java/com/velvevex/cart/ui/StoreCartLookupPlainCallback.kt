package com.velvevex.cart.ui

import functional.Callback

class StoreCartLookupPlainCallback(private val cartFragment: CartFragment) : Callback<String> {

    /**
     * Requests the selected store and cart ids and hands them, together with
     * [productId], to a [SelectedStoreCartCallback] (variant 1).
     */
    override fun invoke(productId: String) {
        val vm = cartFragment.getViewModel()
        // Identical to StoreCartLookupFallbackCallback except for variant 1 here. The ids are read
        // when the lookup answers, not when this callback is built.
        vm.storeUseCase.getSelectedStoreIdAndCartId(SelectedStoreCartCallback(vm, productId, 1))
    }

}
