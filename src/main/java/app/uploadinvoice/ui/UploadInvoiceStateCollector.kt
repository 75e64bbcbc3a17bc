package app.uploadinvoice.ui

import app.checkout.state.ErrorData
import app.checkout.state.InitialStatus
import app.core2.CoreHelper
import app.ui.binding.FragmentUploadInvoiceBinding
import app.util3.AppUiUtils
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceConfirmationListener
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.j_2
import stateinfo.StateInfoProvider
import java.util.Locale

/**
 * One collector class serves several flows, and kind decides how each emitted value is cast. Each
 * kind must be attached to a flow of the matching type: view state for 0, ErrorData for 1, a
 * Number for 4, a List for kinds above 6. Kinds 2, 3 and 5 ignore the value.
 */
class UploadInvoiceStateCollector(
    private val fragment: UploadInvoiceFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(obj: Any?) {
        when (kind) {
            0 -> {
                val uploadInvoiceViewState = obj as UploadInvoiceViewState
                val binding = fragment.binding as FragmentUploadInvoiceBinding
                binding.stateLayout.c(
                    if (uploadInvoiceViewState.status is InitialStatus) {
                        StateInfoProvider.initialInfo()
                    } else {
                        StateInfoProvider.defaultInfo()
                    },
                )
                val file = uploadInvoiceViewState.file
                // 8 is View.GONE and 0 is View.VISIBLE, so the file name stays hidden until a file
                // is set.
                binding.fileNameText.setVisibility((if (file?.name == null) 8 else 0))
                binding.fileNameText.setText(file?.name)
                binding.descriptionText.setText(
                    fragment.requireContext()
                        .getString(R.string.refund_upload_invoice_desc, uploadInvoiceViewState.getOrderTypeLabel(fragment.requireContext())),
                )
                // Only the first character is title-cased, using the device locale. An empty
                // label, when no order type is set, stays empty.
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
                fragment.uploadInvoiceAdapter.updateItems(uploadInvoiceViewState.infoTextList)
            }
            1 -> {
                val errorData = obj as ErrorData
                fragment.handleError(errorData)
            }
            2 -> {
                val str = fragment.requireContext().getString(R.string.upload_invoice_success_message)
                fragment.showSuccessToast(str)
            }
            3 -> {
                val str = fragment.requireContext().getString(R.string.upload_invoice_error_message)
                fragment.showSuccessToast(str)
            }
            4 -> {
                // The emitted number is used as a position in the info list.
                val index = (obj as Number).toInt()
                (fragment.binding as FragmentUploadInvoiceBinding).infoList.g0(index)
                val str = fragment.requireContext().getString(R.string.main_loading)
                fragment.showSuccessToast(str)
            }
            5 -> {
                val str = fragment.requireContext().getString(R.string.post_info_failure)
                fragment.showSuccessToast(str)
            }
            6 -> {
                // The message comes from the current view state, not from the emitted value. The
                // cast throws if uiState.a is not a j_2 holding UploadInvoiceViewState.
                val message =
                    ((fragment.stateViewModel().uiState.a as j_2).value as UploadInvoiceViewState).message

                val message2 = fragment.requireContext().getString(R.string.arrived)
                CoreHelper.newSelriViaDialog(
                    message,
                    null,
                    message2,
                    null,
                    false,
                    false,
                    UploadInvoiceConfirmationListener(fragment),
                    58,
                ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
            }
            else -> {
                val list = obj as List<*>
                val navigate = AppUiUtils.findNavController(fragment)
                navigate.p()
                (fragment.viewModel.value as UploadInvoiceArgsViewModel).items.l(list)
            }
        }
    }
}
