package com.velvevex.cart.ui

import functional.Callback

class StoreCartLookupNullableCallback(private val cartFragment: CartFragment) : Callback<String?> {

    /**
     * Same as [StoreCartLookupPlainCallback], but a missing [productId] is passed on
     * as an empty string.
     */
    override fun invoke(productId: String?) {
        val vm = cartFragment.getViewModel()
        // A null productId is sent as "", so SelectedStoreCartCallback always gets a non-null
        // String.
        vm.storeUseCase.getSelectedStoreIdAndCartId(SelectedStoreCartCallback(vm, productId ?: "", 1))
    }

}
