/*
 * Confirms account deletion from the verification dialog: a positive click calls deleteUser, which
 * does nothing without a selected store.
 */
package com.velvevex.account.ui.personal.information

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class DeleteUserVerificationListener(
    private val fragment: AccountPersonalInformationFragment
) : SelriViaDialogListener() {

    override fun onPositiveClick() {
        val audioEngineState = fragment.viewModel
        audioEngineState.deleteUser()
    }
}
