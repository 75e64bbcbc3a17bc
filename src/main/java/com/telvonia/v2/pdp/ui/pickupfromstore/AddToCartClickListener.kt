/*
 * Ignores the clicked view and asks the fragment's view model to add or update the cart item.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import android.view.View

class AddToCartClickListener(
    private val fragment: PickupFromStoreFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.sendAddOrUpdateItemToCartRequest()
    }
}
