/*
 * Collects DialogEvent values and turns each one into a UI action on the fragment. OTP and
 * delete-confirmation events open the fragment's dialogs, message events show toasts, and error
 * data goes to the fragment's error handling. As a FlowCollector it does nothing until it is
 * passed to a flow's collect call, and each emit runs in the collecting coroutine. A
 * ResetLinksWarningDialogEvent matches no branch and triggers no action.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlinx.coroutines.flow.FlowCollector
import app.savedcards.masterpass.DialogEvent
import app.savedcards.masterpass.MasterPassOtpDialogEvent
import app.savedcards.masterpass.ResetLinksWarningDialogEvent
import app.savedcards.masterpass.ResourceErrorMessageEvent
import app.savedcards.masterpass.ShowDeleteCardConfirmationDialog
import app.savedcards.masterpass.ShowErrorMessage
import app.savedcards.masterpass.ShowMasterPassToastErrorMessage
import app.helpers.showToast
class SavedCreditCardsEventHandler(
    private val fragment: SavedCreditCardsFragment
) : FlowCollector<DialogEvent> {
    override suspend fun emit(value: DialogEvent) {
        when(value) {
            is MasterPassOtpDialogEvent -> {
                fragment.showMasterPassOtpBottomDialog(value.masterPassVerificationType)
            }
            is ShowDeleteCardConfirmationDialog -> {
                fragment.showDeleteCardDialog(descriptionRes = value.messageContentResId, cardName = value.cardName)
            }
            // Kept out: the reset-links confirmation is of the page's other form (ResetLinksConfirmedAction, out with
            // it; see the README), the fragment has no showResetLinksDialog, and nothing sends this event:
            // is ResetLinksWarningDialogEvent -> {
            //     fragment.showResetLinksDialog()
            // }
            is ShowMasterPassToastErrorMessage -> {
                // requireContext throws if the fragment is not attached, so a toast event that
                // arrives after detach fails here instead of being dropped.
                fragment.requireContext().showToast(value.errorMessage)
            }
            is ResourceErrorMessageEvent -> {
                // This event carries a string resource id, which is resolved through the fragment
                // before the toast is shown.
                fragment.requireContext().showToast(message = fragment.getString(value.errorMessageResId))
            }
            is ShowErrorMessage -> {
                // Unlike the two toast cases, this event hands its error data to handleError,
                // which decides how it is presented.
                fragment.handleError(value.errorData)
            }
        }
    }
}
