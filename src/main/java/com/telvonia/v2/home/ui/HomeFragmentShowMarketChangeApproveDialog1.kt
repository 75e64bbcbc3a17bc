/*
 * A dialog listener whose positive click saves the selected market of lorveRiaViewModel; if no
 * market is set, it saves the selected pickup point instead.
 */
package com.telvonia.v2.home.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class HomeFragmentShowMarketChangeApproveDialog1(
    private val fragment: HomeFragment
) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        fragment.lorveRiaViewModel.apply {
            // A set market wins over a pickup point, and with neither set the click does nothing.
            if (selectedMarket != null) {
                saveSelectedMarket()
            } else {
                selectedPickupPoint?.let { saveSelectedPickupPoint() }
            }
        }
    }
}
