/*
 * Confirms a market change from a dialog: an address whose store differs from the selected store
 * is passed on for the change, and then the activity goes back.
 */
package com.velvevex.checkout.ui.delivery

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class ChangeMarketVerificationListener(
    private val fragment: DeliveryFragment
) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        val vm = fragment.deliveryViewModel
        vm.selectedAddress?.let { selectedAddress ->
            selectedAddress.store?.let { newStoreId ->
                if (vm.storeHelper.selectedStoreId != newStoreId) {
                    vm.addressSelection
                        .setSelectedAddressFromCheckoutForMarketChange(vm.selectedAddress)
                }
            }
        }
        // This runs even when no address, store or store change exists.
        fragment.activity?.onBackPressed()
    }
}
