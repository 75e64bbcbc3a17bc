/*
 * Turns each DialogEvent it receives into a UI action on the hosting CreditCardFragment. As a
 * FlowCollector, it handles one event per emit call. Many dialogs are built from a config lambda
 * the fragment supplies and are dispatched through the fragment's nav controller. A few are shown
 * directly as DialogFragments on the child fragment manager under fixed tags, and the matching
 * dismiss events later look up those same tags. Payment result events go to the parent payment
 * fragment, and analytics go to the activity view model.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
import com.velvevex.common.v2.compose.selectiondialog.OzdSelectionDialog
import common.showToast
import dialogs.createDialogAction
import dialogs.createDialogActionAlt
import dialogs.createDialogActionForItems
import app.navigation.dialog.ActionGlobalMasterPassOtpBottomDialog
import extensions.notifyPaymentResult
import extensions.setResultListener
import fragments.navController
import kotlinx.coroutines.flow.FlowCollector
import navigation.dispatchEvent
import checkout.payment.state.CartChangedDuringPayment
import checkout.payment.state.DialogEvent
import checkout.payment.state.DismissRewardDialog
import checkout.payment.state.DismissSecurePayment
import checkout.payment.state.DismissSelectionDialog
import checkout.payment.state.LoadPaymentState
import checkout.payment.state.NavigateBack
import checkout.payment.state.NavigateTo3dSecureDialog
import checkout.payment.state.NavigateToOrderSummary
import checkout.payment.state.NotifyPaymentComplete
import checkout.payment.state.SendAddPaymentInfoEvent
import checkout.payment.state.SetCheckoutFlag
import checkout.payment.state.ShowAddVelvevexGiftCardBottomDialog
import checkout.payment.state.ShowCraftgateDeleteCardConfirmationDialog
import checkout.payment.state.ShowCreditCardPointQueryBottomDialog
import checkout.payment.state.ShowErrorMessage
import checkout.payment.state.ShowMasterPassCardSelectionDialog
import checkout.payment.state.ShowMasterPassDeleteCardConfirmationDialog
import checkout.payment.state.ShowMasterPassLinkDialog
import checkout.payment.state.ShowMasterPassOtpBottomDialog
import checkout.payment.state.ShowMasterPassResetLinksWarningDialog
import checkout.payment.state.ShowMasterPassThreeD
import checkout.payment.state.ShowMasterPassWebInfoDialog
import checkout.payment.state.ShowMonthSelectionDialog
import checkout.payment.state.ShowPaymentSummaryItemDescriptionDialog
import checkout.payment.state.ShowProgress
import checkout.payment.state.ShowResourceErrorMessage
import checkout.payment.state.ShowSavedCardSelectionDialog
import checkout.payment.state.ShowSuccessAnimation
import checkout.payment.state.ShowSuccessMessage
import checkout.payment.state.ShowToastErrorMessage
import checkout.payment.state.ShowYearSelectionDialog
import toast.ToastHelper

class CreditCardEffectCollector(
    val fragment: CreditCardFragment,
) : FlowCollector<DialogEvent> {

    /**
     * Object events are matched by equality and data-carrying events by is-checks; because this is
     * a when statement, any event type not listed here simply does nothing.
     */
    override suspend fun emit(event: DialogEvent) {
        when (event) {
            LoadPaymentState -> {
                // fragment::showProgress is handed over as the config provider, so the progress
                // dialog's content comes from the fragment rather than from the event.
                val action = createDialogAction(
                    fragment.requireGrandParentFragment(),
                    fragment::showProgress
                )
                fragment.navController().dispatchEvent(action)
            }

            is ShowMonthSelectionDialog -> {
                val months = event.months
                // The lambda captures the month list, and the fragment turns it into the item
                // selection dialog config.
                val action = createDialogActionForItems(fragment.requireGrandParentFragment()) {
                    fragment.provideMonthSelectionDialogConfig(months)
                }
                fragment.navController().dispatchEvent(action)
            }

            is ShowYearSelectionDialog -> {
                val years = event.years
                val action = createDialogActionForItems(fragment.requireGrandParentFragment()) {
                    fragment.provideYearSelectionDialogConfig(years)
                }
                fragment.navController().dispatchEvent(action)
            }

            is ShowMasterPassCardSelectionDialog -> {
                // The fragment builds and shows the MasterPass card dialog itself and receives the
                // card list unchanged.
                fragment.showMasterPassCardSelectionDialog(event.masterPassCards)
            }

            ShowSuccessAnimation -> {
                // This is argument-free navigation straight to the checkout animation destination.
                val action = ActionOnlyNavDirections(R.id.cardCheckoutAnimationFragment)
                fragment.navController().dispatchEvent(action)
            }

            DismissSelectionDialog -> {
                // This lookup uses parentFragmentManager, unlike the other dismiss cases, which
                // search childFragmentManager; the safe cast turns it into a no-op when no dialog
                // with this tag is present.
                val dialog = fragment.parentFragmentManager.findFragmentByTag("OzdSelectionDialogTag")
                (dialog as? OzdSelectionDialog)?.dismiss()
            }

            is ShowMasterPassOtpBottomDialog -> {
                val grandParentFragment = fragment.requireParentFragment().requireParentFragment()
                // A successful verification makes the view model fetch MasterPass cards again.
                val onVerified = fragment.viewModel::fetchMasterPassCardsAfterOTPVerification
                // The current value of cardValidator is sent to the dialog as the phone number,
                // and orEmpty replaces a missing value so null is never passed.
                val msisdn = fragment.viewModel.cardValidator.currentValue().orEmpty()
                val onFailed: () -> Unit = {}
                // The OTP dialog reports its result to the grandparent fragment
                grandParentFragment.setResultListener("MasterPassOtpBottomDialogSuccess") { _, _ -> onVerified() }
                // Both listeners are registered before the dialog is dispatched, so a result sent
                // by it already has a handler.
                grandParentFragment.setResultListener("MasterPassOtpBottomDialogFail") { _, _ -> onFailed() }

                val action = ActionGlobalMasterPassOtpBottomDialog(
                    event.masterPassVerificationTypeOrdinal,
                    msisdn
                )
                fragment.navController().dispatchEvent(action)
            }

            is ShowMasterPassLinkDialog -> {
                // The resource string is a format pattern, and msisdnText fills its placeholder
                // before the text goes into the link confirmation config.
                val description = String.format(
                    fragment.getString(R.string.attach_loyalty_card_master_pass_link_description),
                    event.msisdnText
                )
                val action = createDialogAction(fragment.requireGrandParentFragment()) {
                    fragment.provideDialogConfigForMasterPassLinkConfirmation(description)
                }
                fragment.navController().dispatchEvent(action)
            }

            ShowMasterPassThreeD -> {
                // Success continues the purchase, while failure and cancel both end in the same
                // error dialog.
                val success: () -> Unit = { fragment.postPurchase() }
                val error: () -> Unit = { fragment.showErrorDialog() }
                val cancel: () -> Unit = { fragment.showErrorDialog() }

                fragment.setResultListener("master_pass_three_d_success_result") { _, _ -> success() }
                fragment.setResultListener("master_pass_three_d_failure_result") { _, _ -> error() }
                fragment.setResultListener("master_pass_three_d_cancel_result") { _, _ -> cancel() }
                // The dialog is shown only after all three result keys have listeners on this
                // fragment.
                MasterPass3DSecureDialog().show(fragment.childFragmentManager, "MasterPass3DSecureDialog")
            }

            is NavigateTo3dSecureDialog -> {
                // This dialog is shown directly instead of through navigation, and its tag is the
                // one DismissSecurePayment searches for.
                val securePaymentDialog = SecurePaymentDialog()
                val bundle = Bundle()
                bundle.putString("htmlContent", event.threeDSubmitUrl)
                securePaymentDialog.arguments = bundle
                securePaymentDialog.dialog?.setCanceledOnTouchOutside(false)
                securePaymentDialog.show(fragment.childFragmentManager, "SecurePaymentDialog")
            }

            is NavigateToOrderSummary -> {
                // paymentFragment may be null, in which case the ?. call drops the result; on
                // success the order entity travels with it.
                fragment.paymentFragment?.notifyPaymentResult(
                    isPaymentSuccess = true, event.productOrderEntity
                )
            }

            is ShowAddVelvevexGiftCardBottomDialog -> {
                fragment.showAddVelvevexGiftCardDialog(event.addVelvevexGiftCardArguments)
            }

            is ShowCreditCardPointQueryBottomDialog -> {
                // The arguments travel as a Parcelable bundle entry, and the tag used below is the
                // one DismissRewardDialog looks up.
                val pointQueryFragment = CreditCardPointQueryBottomFragment()
                val bundle = Bundle()
                bundle.putParcelable("credit_card_reward_point_query_arguments", event.creditCardPointQueryArguments)
                pointQueryFragment.arguments = bundle
                pointQueryFragment.show(fragment.childFragmentManager, "CreditCardPointQueryBottomFragment")
            }

            is ShowErrorMessage -> {
                fragment.showErrorMessage(event.errorData)
            }

            is ShowResourceErrorMessage -> {
                // The message arrives as a resource id and is resolved to text here;
                // requireContext throws if the fragment is no longer attached.
                fragment.requireContext().showToast(fragment.getString(event.errorMessageResId))
            }

            is ShowToastErrorMessage -> {
                fragment.requireContext().showToast(event.errorMessage)
            }

            is ShowSavedCardSelectionDialog -> {
                fragment.showSavedCardSelectionDialog(event.savedCards)
            }

            is ShowMasterPassDeleteCardConfirmationDialog -> {
                val messageContentResId = event.messageContentResId
                val cardName = event.cardName
                val action = createDialogAction(fragment.requireGrandParentFragment()) {
                    fragment.provideDialogConfigForMasterPassDeleteCard(messageContentResId, cardName)
                }
                fragment.navController().dispatchEvent(action)
            }

            is ShowMasterPassResetLinksWarningDialog -> {
                val action = createDialogAction(
                    fragment.requireGrandParentFragment(),
                    fragment::provideDialogConfigForMasterPassResetLinksClick
                )
                fragment.navController().dispatchEvent(action)
            }

            is ShowSuccessMessage -> {
                // Success text goes through ToastHelper, while the error toasts above use the
                // showToast extension.
                ToastHelper
                    .makeTextToast(fragment.requireContext(), event.successMessage)
                    .show()
            }

            is ShowCraftgateDeleteCardConfirmationDialog -> {
                val cardToken = event.cardToken
                // The lambda captures the card token so the confirmation config refers to that
                // saved card.
                val action = createDialogAction(fragment.requireGrandParentFragment()) {
                    fragment.provideCraftgateSavedCardDialogObject(cardToken)
                }
                fragment.navController().dispatchEvent(action)
            }

            DismissSecurePayment -> {
                // This uses the same tag and manager as NavigateTo3dSecureDialog, and nothing
                // happens if that dialog is already gone.
                val dialog =
                    fragment.childFragmentManager.findFragmentByTag("SecurePaymentDialog")
                (dialog as? SecurePaymentDialog)?.dismiss()
            }

            ShowProgress -> {
                // The Alt action and the Alt progress config are used here, separate from the
                // progress dialog built for LoadPaymentState.
                val action = createDialogActionAlt(
                    fragment.requireGrandParentFragment(),
                    fragment::provideDialogConfigForProgressAlt
                )
                fragment.navController().dispatchEvent(action)
            }

            is ShowMasterPassWebInfoDialog -> {
                val titleResId = event.titleResId
                val url = event.url
                // The title resource and URL are captured for the web info config built by the
                // fragment.
                val action = createDialogActionAlt(fragment.requireGrandParentFragment()) {
                    fragment.provideDialogConfigForWebInfoAlt(titleResId, url)
                }
                fragment.navController().dispatchEvent(action)
            }

            DismissRewardDialog -> {
                // This pairs with ShowCreditCardPointQueryBottomDialog, which shows the fragment
                // on childFragmentManager under this tag.
                val dialog = fragment.childFragmentManager
                    .findFragmentByTag("CreditCardPointQueryBottomFragment")
                (dialog as? CreditCardPointQueryBottomFragment)?.dismiss()
            }

            NotifyPaymentComplete -> {
                // On completion the parent payment screen goes back to its list of payment types.
                fragment.paymentFragment?.showPaymentTypeList()
            }

            is CartChangedDuringPayment -> {
                // The error data is passed through so the parent can report that the cart changed.
                fragment.paymentFragment?.showCartUpdatedError(event.errorData)
            }

            is NavigateBack -> {
                // This branch only hides the parent's next button and performs no navigation
                // itself.
                fragment.paymentFragment?.hideNextButton()
            }

            is SetCheckoutFlag -> {
                // This reports a failed result with no order entity, the counterpart of the
                // success call made for NavigateToOrderSummary.
                fragment.paymentFragment?.notifyPaymentResult(isPaymentSuccess = false, null)
            }

            is ShowPaymentSummaryItemDescriptionDialog -> {
                val description = event.description
                // The description text is captured for the summary item description dialog config.
                val action = createDialogActionAlt(fragment.requireGrandParentFragment()) {
                    fragment.provideDialogConfigForPaymentSummaryItemDescription(description)
                }
                fragment.navController().dispatchEvent(action)
            }

            is SendAddPaymentInfoEvent -> {
                // The analytics model goes to activityViewModel, not to the fragment's own
                // viewModel.
                fragment.activityViewModel.sendAddPaymentInfoEvent(event.paymentAnalyticsModel)
            }
        }
    }

}
