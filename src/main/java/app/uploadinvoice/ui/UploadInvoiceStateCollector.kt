/*
 * Collects values from several fragment flows, and kind tells which flow, and so how each value is
 * read. Kind 0 renders a full UploadInvoiceViewState, 1 shows an error, 2, 3 and 5 show fixed
 * toasts, 4 scrolls the list and shows a loading toast, 6 opens a confirmation dialog, and any
 * other kind navigates up and forwards a list to the shared view model. Values are cast with as,
 * so a value of the wrong type throws ClassCastException. The branches use requireBinding or
 * requireContext, so collection must only run while the fragment has a view and a context.
 */
package app.uploadinvoice.ui

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.toStateInfo
import app.core2.CoreHelper
import app.ui.binding.FragmentUploadInvoiceBinding
import androidx.navigation.fragment.NavHostFragment
import com.dorredor.statelayout.StateLayout
import com.velvevex.account.R
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceConfirmationListener
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class UploadInvoiceStateCollector(
    private val fragment: UploadInvoiceFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uploadInvoiceViewState = value as UploadInvoiceViewState
                val binding = fragment.requireBinding()
                binding.stateLayout.setState(
                    uploadInvoiceViewState.status.toStateInfo { StateLayout.provideContentStateInfo() },
                )
                val file = uploadInvoiceViewState.file
                // The file name stays hidden until a file
                // is set.
                binding.fileNameText.setVisibility((if (file?.name == null) View.GONE else View.VISIBLE))
                binding.fileNameText.setText(file?.name)
                // The order type label is recomputed for each string. When the type is null the
                // label is empty, so the format argument is blank.
                binding.descriptionText.setText(
                    fragment.requireContext()
                        .getString(R.string.refund_upload_invoice_desc, uploadInvoiceViewState.getOrderTypeLabel(fragment.requireContext())),
                )
                // replaceFirstChar capitalizes only a lowercase first letter, so "refund" becomes
                // "Refund", and an empty label stays empty.
                binding.titleText.setText(
                    fragment.requireContext()
                        .getString(
                            R.string.helper_content_title2,
                            uploadInvoiceViewState.getOrderTypeLabel(fragment.requireContext())
                                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        ),
                )
                binding.confirmationText.setText(
                    fragment.requireContext()
                        .getString(
                            R.string.accept_invoice_message2,
                            uploadInvoiceViewState.getOrderTypeLabel(fragment.requireContext())
                                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        ),
                )
                // The adapter is refreshed with the info list on every state emission, even when
                // the list has not changed.
                fragment.uploadInvoiceAdapter.updateItems(uploadInvoiceViewState.infoTextList)
            }
            1 -> {
                val errorData = value as ErrorData
                fragment.showError(errorData)
            }
            2 -> {
                fragment.showToast(fragment.requireContext().getString(R.string.upload_invoice_success_message))
            }
            3 -> {
                fragment.showToast(fragment.requireContext().getString(R.string.upload_invoice_error_message))
            }
            4 -> {
                // The value is cast to Number rather than Int, so any numeric type is accepted.
                // toInt truncates, so 2.9 scrolls to position 2.
                val index = (value as Number).toInt()
                fragment.requireBinding().recyclerView.scrollToPosition(index)
                fragment.showToast(fragment.requireContext().getString(R.string.main_loading))
            }
            5 -> {
                fragment.showToast(fragment.requireContext().getString(R.string.post_info_failure))
            }
            6 -> {
                // The message comes from the current view state, not from the emitted value.
                val message = fragment.viewModel.stateFlow.value.message

                val message2 = fragment.requireContext().getString(R.string.arrived)
                // The dialog is built non-cancelable, with the arrived string as its positive
                // button and UploadInvoiceConfirmationListener as its listener.
                CoreHelper.newSelriViaDialog(
                    message,
                    positiveButtonText = message2,
                    cancelable = false,
                    listener = UploadInvoiceConfirmationListener(fragment),
                ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
            }
            else -> {
                // The element type is not checked, and the list is passed on as it is.
                val list = value as List<*>
                val navigate = NavHostFragment.findNavController(fragment)
                // The fragment navigates up before the list is sent. trySend does not suspend, so
                // emit returns without waiting for a receiver.
                navigate.navigateUp()
                fragment.sharedViewModel.channel.trySend(list)
            }
        }
    }
}
