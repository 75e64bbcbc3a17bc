/*
 * Deletes the address when the user confirms, through the given fragment's view model, which the
 * fragment passes in when it opens the dialog.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class DeleteAddressVerificationListener(
    val fragment: AccountAddAddressFragment
) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        fragment.viewModel.deleteAddress()
    }
}
