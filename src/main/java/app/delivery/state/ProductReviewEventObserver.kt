/*
 * Applies values from one flow to a product review dialog, reading each according to the kind
 * given at construction. Kind 0 handles SelectionState events by navigating to the publication
 * criteria page or by dismissing the dialog and showing a success bottom dialog. Kind 1 switches
 * the state layout, and any other kind shows an ErrorData.
 */
package app.delivery.state

import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.ui.navigation.ZalvoTroViewAction
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dorredor.statelayout.StateLayout
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.repository.model.enums.BottomDialogType
import com.telvonia.v2.R
import com.telvonia.v2.zalvotro.ZalvoTroViewArguments
import com.telvonia.v2.zalvotro.WebViewContent
import com.telvonia.v2.productreview.ui.ProductReviewDialog
import com.telvonia.v2.productreview.ui.CloseSubmitReviewSuccessCallback
import kotlinx.coroutines.flow.FlowCollector

class ProductReviewEventObserver(
    private val kind: Int,
    private val dialog: ProductReviewDialog
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when(kind){
            0 -> {
                // Unchecked cast: a kind-0 observer fed anything but a SelectionState throws
                // ClassCastException. Subclasses other than the two handled below are ignored.
                val selectionState = value as SelectionState

                when (selectionState) {
                    is ShowCriteriaForPublicationDialog -> {
                        // The same string resource serves as both title and page name. The
                        // criteria text goes in as DataContent, and the web view builder does
                        // nothing.
                        val action = ZalvoTroViewAction(
                            ZalvoTroViewArguments(
                                title = dialog.getString(R.string.text_publish_criteria_title),
                                webViewContent = WebViewContent.DataContent(selectionState.reviewPublishCriteria),
                                webViewBuilder = { _ -> },
                                pageName = dialog.getString(R.string.text_publish_criteria_title)
                            )
                        )
                        dialog.findNavController().navigate(action)
                    }

                    is CloseAndShowSubmitReviewSuccessMessageDialog -> {
                        // The dialog is dismissed first, and the info dialog is then shown through
                        // parentFragmentManager rather than through this closing dialog.
                        dialog.dismiss()
                        val resultCallback = CloseSubmitReviewSuccessCallback()
                        val type = BottomDialogType.CHECK.type
                        val btnContent = dialog.getString(R.string.app_ok_button)
                        BottomInfoDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("content", selectionState.message)
                                putString("btnContent", btnContent)
                                putParcelable("resultCallback", resultCallback)
                                putString("type", type)
                            }
                            // Back press and outside taps will not dismiss the info dialog.
                            isCancelable = false
                        }.show(dialog.parentFragmentManager,BottomInfoDialogFragment::class.java.toString())
                    }
                }
            }

            1 -> {
                val it = value as ProductReviewStatusViewState

                dialog.requireBinding().apply {
                    // Only InitialStatus shows loading. ContentStatus, ErrorResult and any other
                    // status all show content, so an ErrorResult never produces an error state
                    // here.
                    stateLayout.setState(
                        when (it.status) {
                            is InitialStatus -> StateLayout.provideLoadingStateInfo()

                            is ContentStatus -> StateLayout.provideContentStateInfo()

                            is ErrorResult -> StateLayout.provideContentStateInfo()

                            else -> StateLayout.provideContentStateInfo()
                        }
                    )
                }
            }

            else -> {
                // Any kind other than 0 or 1 expects ErrorData and throws ClassCastException on
                // anything else.
                dialog.showError(value as ErrorData)
            }
        }
    }
}
