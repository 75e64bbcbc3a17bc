/*
 * On the dialog's positive button, asks the account fragment's view model to log the user out.
 */
package com.velvevex.account.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class OpenExitDialogListener(
    private val fragment: AccountFragment
) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        val viewModel = fragment.viewModel
        viewModel.logout()
    }
}
