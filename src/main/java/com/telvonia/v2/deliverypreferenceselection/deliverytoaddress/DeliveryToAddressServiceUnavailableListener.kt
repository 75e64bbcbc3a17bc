package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress

import androidx.navigation.fragment.findNavController
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import lorveria.ToLansaTixAction
import app.ui.extensions.navigateSafely

/**
 * Dialog action that opens the market picker with default LansaTixArguments, through this
 * fragment's nav controller.
 */
class DeliveryToAddressServiceUnavailableListener(val fragment: DeliveryToAddressFragment) : SelriViaDialogListener() {
    override fun onActionClick() {
        val arguments = LansaTixArguments()
        val directions = ToLansaTixAction(arguments)
        navigateSafely(fragment.findNavController(), directions)
    }
}
