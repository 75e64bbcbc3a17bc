package sizevariant

import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.ui.helpers3.UiHelpers
import app.util3.AppUiUtils
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.R
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogResult
import factories.UiFactories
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

    /**
     * Each branch casts value to the type its kind's flow carries; a wrong type, or null where the
     * cast is non-nullable, throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val viewState = value as SizeVariantSelectionStatusViewState
                dialog.binding.apply {
                    val context = dialog.requireContext()
                    val status = viewState.status
                    // The first load shows the initial loading state; later reloads show the plain
                    // loading state.
                    val stateInfo = if (status is InitialStatus) {
                        if (viewState.isInitialRequest) UiFactories.initialLoadingState() else UiFactories.loadingState()
                    } else if (status is ContentStatus) {
                        UiFactories.contentState()
                    } else if (status is ErrorResult) {
                        // Only an error on the initial request replaces the screen with the error
                        // page; later errors keep the content shown.
                        if (viewState.isInitialRequest) {
                            StateInfo(
                                R.drawable.placeholder_error_physical_store,
                                context.getString(R.string.error_page_500_title),
                                context.getString(R.string.error_page_500_desc),
                                context.getString(R.string.error_page_500_button_text)
                            )
                        } else UiFactories.contentState()
                    } else {
                        // Any other status falls back to the content state.
                        UiFactories.contentState()
                    }
                    stateLayout.c(stateInfo)
                }
            }

            1 -> {
                dialog.binding.bottomBox.setViewState(value as ProductDetailBottomBoxViewState)
            }

            2 -> {
                dialog.binding.bottomBox.setAddToCartButtonViewState(value as AddToCartButtonViewState)
            }

            3 -> {
                // The value is only type-checked; the link id is always the ordinal of
                // NOTIFY_WHEN_PRODUCT_IN_STOCK.
                value as LoginOpenType
                UiHelpers.openLinkWithId(dialog, LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK.ordinal)
            }

            4 -> {
                val message = value as String?
                dialog.apply {
                    // requireActivity throws when the dialog is detached, even if message is null.
                    val activity = requireActivity()
                    // A null message skips the toast but still navigates and posts the result.
                    if (message != null) {
                        ToastHelper.makeToast(activity, message).show()
                    }
                    AppUiUtils.findNavController(this).p()

                    // The result key matches the one SizeVariantResultListener reads below API 33.
                    parentFragmentManager.a0(
                        UiFactories.bundleOf(
                            "size_variant_selection_dialog_result" to SizeVariantSelectionDialogResult.ProductAddedToCart
                        ),
                        "size_variant_selection_dialog_request"
                    )
                }
            }

            5 -> {
                val message = value as String?
                dialog.apply {
                    val activity = requireActivity()
                    if (message != null) {
                        ToastHelper.makeToast(activity, message).show()
                    }
                    // Same as kind 4 except no fragment result is posted.
                    AppUiUtils.findNavController(this).p()
                }
            }

            else -> {
                // Every kind outside 0 to 5 expects an ErrorData.
                dialog.showError(value as ErrorData)
            }
        }
    }
}
