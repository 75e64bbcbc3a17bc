/*
 * Collects the 3-D Secure dialog's flows and turns their values into fragment results or
 * navigation, with kind choosing how a value is handled. Kind 0 expects a PaymentResult and posts
 * a cancel, failure or success result to the parent fragment under fixed request keys, and it
 * closes the dialog first on failure or success. Kind 1 builds a dialog action on the fragment
 * three levels up and dispatches it through the dialog's navigation controller. Any other kind
 * only cancels the dialog.
 */
package app.checkout.masterpass

import app.common3.FragmentResultHelper
import app.coroutines.CoroutineEventHelper
import navigation.EventDispatcher
import app.productdetail3.ProductDetailCallback
import app.ui.text.AppEventFlusher
import app.util3.AppUiUtils
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
import kotlinx.coroutines.flow.FlowCollector

internal class MasterPass3DSecureDialogCollector(
    private val dialog: MasterPass3DSecureDialog,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val result = value as PaymentResult) {
                    CancelledResult -> FragmentResultHelper.sendResult(
                        AppEventFlusher.newBundle(),
                        dialog.requireParentFragment(),
                        "master_pass_three_d_cancel_result",
                    )
                    is Failure -> {
                        dialog.dialog?.cancel()
                        val context = dialog.requireContext()
                        // The message comes from the explicit text first, then the resource
                        // string, then an empty string. For example, Failure(null, id) sends that
                        // resource's text.
                        val message = result.errorMessage
                            ?: result.errorMessageResId?.let(context::getString)
                            ?: ""
                        FragmentResultHelper.sendResult(
                            AppEventFlusher.newBundle().apply {
                                putString("error_message", message)
                            },
                            dialog.requireParentFragment(),
                            "master_pass_three_d_failure_result",
                        )
                    }
                    is Success -> {
                        dialog.dismiss()
                        val orderId = result.orderId
                        FragmentResultHelper.sendResult(
                            AppEventFlusher.newBundle().apply {
                                putString("order_id", orderId)
                            },
                            dialog.requireParentFragment(),
                            "master_pass_three_d_success_result",
                        )
                    }
                }
            }
            1 -> {
                // The cast only checks that the flow emitted Unit, and any other value throws
                // ClassCastException.
                value as Unit
                // This needs three nested parent fragments. requireParentFragment throws
                // IllegalStateException if any one of them is missing.
                val action = CoroutineEventHelper.buildDialogAction(
                    dialog.requireParentFragment().requireParentFragment().requireParentFragment(),
                    ProductDetailCallback(dialog, 1),
                )
                EventDispatcher.dispatch(AppUiUtils.findNavController(dialog), action)
            }
            else -> {
                value as Unit
                dialog.dialog?.cancel()
            }
        }
    }
}
