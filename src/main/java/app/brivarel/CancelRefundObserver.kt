/*
 * Turns values observed for the cancel, return and change screen into actions on
 * CancelationAndRefundFragment. These actions are error handling, time slot selection, toasts
 * chosen by the step argument, showing or hiding the progress dialog, and navigation after a
 * response. Kind 7 depends on viewModel.lastRequestedOrderId. After CONFIRM it either builds
 * invoice upload arguments and navigates, or shows the response text in a bottom dialog. After
 * SUBMIT it shows the text and, for a CANCEL step, completes the flow.
 */
package app.brivarel

import android.os.Bundle
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common.runnable.DispatchTaskCancelRefund
import app.upload.UploadInvoiceArguments
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.account.R
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.DismissCallback
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.dto.BrivaRelOrderProductDto
import com.velvevex.repository.model.entities.BaseResponseMessage

/**
 * Routes one observed value to the fragment, with kind picking the handler. Each branch casts value
 * to its own type, so a value of another type throws ClassCastException.
 */
class CancelRefundObserver(
    val fragment: CancelationAndRefundFragment,
    // Selects which of the fragment's observers this instance handles.
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Returns Unit for every kind, so the result carries no information.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val message = value as ErrorData
                fragment.handleError(message)
            }
            1 -> {
                val result = value as DeliveryTimeSlotSelectionDialogFragmentResult
                // ScheduledDelivery and ScheduledPickup pass the same three fields to the same
                // fragment call, and any other result subtype is ignored.
                if (result is DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledDelivery) {
                    fragment.onTimeSlotSelected(
                        result.selectedTimeSlotCode,
                        result.selectedDateSlot,
                        result.selectedTimeSlot
                    )
                } else if (result is DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledPickup) {
                    fragment.onTimeSlotSelected(
                        result.selectedTimeSlotCode,
                        result.selectedDateSlot,
                        result.selectedTimeSlot
                    )
                }
            }
            2 -> {
                // A false value does nothing, and a step other than CHANGE, CANCEL or RETURN shows
                // no toast.
                if (value as Boolean) {
                    when (fragment.args.step) {
                        "CHANGE" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.change_reason_missing
                            )
                        )
                        "CANCEL" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.cancel_reason_missing
                            )
                        )
                        "RETURN" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.return_reason_missing
                            )
                        )
                    }
                }
            }
            3 -> {
                // Follows the same pattern as kind 2 but shows the empty-selection messages.
                if (value as Boolean) {
                    when (fragment.args.step) {
                        "CHANGE" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.change_empty_selection
                            )
                        )
                        "CANCEL" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.cancel_empty_selection
                            )
                        )
                        "RETURN" -> fragment.showShortToast(
                            fragment.getString(
                                R.string.return_empty_selection
                            )
                        )
                    }
                }
            }
            4 -> {
                val allOutOfStockData = value as Boolean
                if (allOutOfStockData) {
                    fragment.showShortToast(fragment.getString(R.string.change_all_out_of_stock))
                    // Resets the event to false after the toast. The next observed false then does
                    // nothing, so the message is not shown again for the same event.
                    fragment.viewModel.allOutOfStockEvent.value = false
                }
            }
            // Kind 5 ignores value. A CANCEL step shows no toast here but still posts the follow-up
            // task.
            5 -> {
                if (fragment.args.step == "RETURN") {
                    fragment.showShortToast(fragment.getString(R.string.return_date_hint))
                } else if (fragment.args.step == "CHANGE") {
                    fragment.showShortToast(fragment.getString(R.string.change_date_hint))
                }
                val binding = fragment.getBinding()
                // With zero delay, the task still runs later on the view's message queue,
                // after this call returns, not inline.
                binding.root.postDelayed(DispatchTaskCancelRefund(fragment), 0L)
            }
            6 -> {
                // Ignores value and shows the same message for every step.
                fragment.showShortToast(fragment.getString(R.string.return_date_missing))
            }
            7 -> {
                // A null message is allowed. If lastRequestedOrderId is neither CONFIRM nor
                // SUBMIT, this kind does nothing at all.
                val message = value as BaseResponseMessage?
                if (fragment.viewModel.lastRequestedOrderId == "CONFIRM") {
                    // For an order billed to a corporate address the response text is unused; a
                    // SUBMIT request is built from the view model and handed on through
                    // uploadInvoiceArgs to the invoice upload.
                    if (fragment.viewModel.isBillAddressCorporate) {
                        val uploadViewModel = fragment.uploadInvoiceArgsViewModel
                        val viewModel = fragment.viewModel
                        // A null count, reason code or selected delivery date becomes an empty
                        // value through orEmpty.
                        val dto = BrivaRelOrderDto(
                            viewModel.consignmentId,
                            viewModel.orderId,
                            "SUBMIT",
                            viewModel.storeId,
                            viewModel.products.map { BrivaRelOrderProductDto(it.productId, it.cancelAndRefundCount.orEmpty(), it.weightOfMeasure, it.cancelAndRefundReasonCode.orEmpty()) },
                            viewModel.selectedDeliveryDate.orEmpty()
                        )
                        val page = viewModel.page
                        // A missing message or content becomes an empty string, and a null
                        // invoiceReturnInfo becomes an empty list.
                        val content = viewModel.messageLiveData.value?.content.orEmpty()
                        val selectedReason = viewModel.invoiceReturnInfo.orEmpty()
                        // The arguments travel through the args field of
                        // uploadInvoiceArgsViewModel, while the Bundle given to navigate is empty.
                        uploadViewModel.args = UploadInvoiceArguments(dto, content, selectedReason, page)
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_cancelSelectionFragment_to_uploadInvoiceFragment,
                            Bundle(),
                            null
                        )
                    } else if (message != null) {
                        // A null content shows no dialog.
                        message.content?.let {
                            val onDismiss = DismissCallback(fragment)
                            // The button text follows the step, and CHANGE and any unknown step
                            // share the change confirm text.
                            val title = when (fragment.args.step) {
                                "CANCEL" -> fragment.getString(R.string.consignment_first_row)
                                "RETURN" -> fragment.getString(R.string.consignment_third_row)
                                else -> fragment.getString(R.string.change_confirm_button)
                            }
                            BottomInfoDialogFactory.newInstance(
                                content = it,
                                resultCallback = onDismiss,
                                buttonContent = title
                            ).show(fragment.childFragmentManager, BottomInfoDialogFragment::class.java.toString())
                        }
                    }
                } else if (fragment.viewModel.lastRequestedOrderId == "SUBMIT") {
                    // A null message or content shows no toast, but the CANCEL completion below
                    // still runs.
                    message?.let { responseMessage ->
                        responseMessage.content?.let {
                            fragment.showLongToast(it)
                        }
                    }
                    // RETURN and CHANGE do not call onCompleted from this branch.
                    if (fragment.args.step == "CANCEL") {
                        fragment.onCompleted()
                    }
                }
            }
            else -> {
                // Every kind above 7 or below 0 treats value as a ViewState. States other than
                // LoadingState and IdleState leave the progress dialog as it is.
                val state = value as ViewState
                if (state is LoadingState) {
                    fragment.showProgressDialog(false)
                } else if (state is IdleState) {
                    fragment.hideProgressDialog()
                }
            }
        }
        return Unit
    }
}
