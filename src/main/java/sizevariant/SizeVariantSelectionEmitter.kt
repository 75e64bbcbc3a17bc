/*
 * Applies one of a SizeVariantSelectionDialog's flows to that dialog, with kind choosing how each
 * emitted value is cast and used. Kind 0 drives the state layout, 1 and 2 update the bottom box, 3
 * opens a link, 4 and 5 close the dialog with an optional toast, and every other kind shows an
 * error. Each branch casts the value with as, so a value of the wrong type for the kind throws
 * ClassCastException. Kind 4 is the only branch that posts a fragment result, the one
 * SizeVariantResultListener reads.
 */
package sizevariant

import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import android.widget.Toast
import androidx.core.os.bundleOf
import app.ui.helpers3.UiHelpers
import androidx.navigation.fragment.NavHostFragment
import com.dorredor.statelayout.StateLayout
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.R
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogResult
import kotlinx.coroutines.flow.FlowCollector
import pdp.addtocart.AddToCartButtonViewState
import product.detail.ProductDetailBottomBoxViewState
import toast.ToastHelper
import ui.state.StateInfo

/**
 * Collects the dialog's flows; [kind] selects which flow this instance handles.
 */
class SizeVariantSelectionEmitter(
    private val dialog: SizeVariantSelectionDialog,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val viewState = value as SizeVariantSelectionStatusViewState
                dialog.requireBinding().apply {
                    val context = dialog.requireContext()
                    val status = viewState.status
                    // InitialStatus shows full loading on the first request and loading over
                    // content afterwards; ContentStatus and any status not listed here show
                    // content.
                    val stateInfo = if (status is InitialStatus) {
                        if (viewState.isInitialRequest) StateLayout.provideLoadingStateInfo() else StateLayout.provideLoadingWithContentStateInfo()
                    } else if (status is ContentStatus) {
                        StateLayout.provideContentStateInfo()
                    } else if (status is ErrorResult) {
                        // Only a failed first request replaces the screen with the error page
                        // built from the 500 strings; an ErrorResult with isInitialRequest false
                        // keeps showing content.
                        if (viewState.isInitialRequest) {
                            StateInfo(
                                R.drawable.placeholder_error_physical_store,
                                context.getString(R.string.error_page_500_title),
                                context.getString(R.string.error_page_500_desc),
                                context.getString(R.string.error_page_500_button_text)
                            )
                        } else StateLayout.provideContentStateInfo()
                    } else {
                        StateLayout.provideContentStateInfo()
                    }
                    stateLayout.setState(stateInfo)
                }
            }

            1 -> {
                dialog.requireBinding().bottomBox.setViewState(value as ProductDetailBottomBoxViewState)
            }

            2 -> {
                dialog.requireBinding().bottomBox.setAddToCartButtonViewState(value as AddToCartButtonViewState)
            }

            3 -> {
                // The value must be a LoginOpenType, but the id passed on is always the ordinal of
                // NOTIFY_WHEN_PRODUCT_IN_STOCK.
                value as LoginOpenType
                UiHelpers.openLinkWithId(dialog, LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK.ordinal)
            }

            4 -> {
                val message = value as String?
                dialog.apply {
                    val activity = requireActivity()
                    // A null message skips the toast, but the dialog is still popped.
                    if (message != null) {
                        ToastHelper.makeIconToast(activity, message, Toast.LENGTH_SHORT).show()
                    }
                    NavHostFragment.findNavController(this).popBackStack()

                    // The result goes to the parent fragment manager under
                    // size_variant_selection_dialog_request, where SizeVariantResultListener
                    // routes ProductAddedToCart to its onProductAddedToCart callback.
                    parentFragmentManager.setFragmentResult(
                        "size_variant_selection_dialog_request",
                        bundleOf(
                            "size_variant_selection_dialog_result" to SizeVariantSelectionDialogResult.ProductAddedToCart
                        )
                    )
                }
            }

            5 -> {
                val message = value as String?
                dialog.apply {
                    val activity = requireActivity()
                    if (message != null) {
                        ToastHelper.makeIconToast(activity, message, Toast.LENGTH_SHORT).show()
                    }
                    // Kind 5 closes the dialog the same way as kind 4 but posts no fragment
                    // result.
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }

            else -> {
                // Every kind outside 0 to 5 treats the value as ErrorData.
                dialog.showError(value as ErrorData)
            }
        }
    }
}
