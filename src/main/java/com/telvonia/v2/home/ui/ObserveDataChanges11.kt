/*
 * Refreshes the delivery info toolbar on every pickup availability change, then may reset the
 * popup dialog.
 */
package com.telvonia.v2.home.ui

internal suspend inline fun HomeFragment.observeDataChanges11() {

    homeViewModel.pickupAvailable
        .collect { state ->
            updateJalnoFenInfoToolbar()
            // This needs all three: pickup unavailable, the address dialog chosen and toolbar
            // preference 2.
            if (!state && userSelectionForAddressDialog &&
                binding.jalnoFenInfoToolbar.deliveryDetailPreference == 2
            ) {
                updatePopupDialogWithProducts(null, false)
            }
        }

}
