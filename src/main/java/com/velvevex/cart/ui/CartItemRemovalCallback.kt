package com.velvevex.cart.ui

import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import functional.Callback

class CartItemRemovalCallback(private val cartFragment: CartFragment) : Callback<Boolean> {

    /**
     * `true` requests the selected store and cart ids through a [CardAddCallback];
     * `false` takes the first bag product of the cart's product module
     * (module id 2) and removes it via `removeProduct(..., false)`.
     */
    override fun invoke(onNext: Boolean) {
        val vm = cartFragment.getViewModel()

        // true only starts the store and cart id lookup; the removal branch below runs only for
        // false.
        if (onNext) {
            vm.storeUseCase.getSelectedStoreIdAndCartId(CardAddCallback(vm, 1))
        } else {
            // If cartDetails or its modules are null, nothing is removed. Otherwise this expects a
            // module with mdId 2 that is a CartProductModuleEntity and removes its first product
            // flagged isBag, if any. Without such a module, the indexing or cast throws.
            vm.cartDetails.value?.let { details ->
                details.modules?.let { modules ->
                    (modules.filter { it.mdId == 2 }[0] as CartProductModuleEntity)
                        .typeData.products.firstOrNull()?.products?.firstOrNull { it.isBag == true }
                        ?.let { excludeProductEntity ->
                            vm.removeProduct(
                                excludeProductEntity, false
                            )
                        }
                }
            }
        }
    }

}
