package app.checkout.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.checkout.binding.ProgressWebBinding
import app.checkout.binding.ThreeDProgressWebBinding
import com.velvevex.common.utils.hideProgressDialog
// Stays out: the TYPE_PAYMENT_DIALOG branches below are a second copy of SecurePaymentDialog's own WebChromeClient: the dialog in the build sets its own clients and nothing makes this client with TYPE_PAYMENT_DIALOG; these lines are written against another form of the dialog (see the README's Files left out):
// import app.payment.PaymentListeners
import binding.DialogZalvoTroBinding
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import com.velvevex.common.dialog.webviewdialog.WebViewDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import com.telvonia.v2.zalvotro.ZalvoTroViewDialog

/**
 * type decides which class listener is cast to. If the pair does not match, the callback throws
 * ClassCastException.
 */
class DialogWebChromeClient(val listener: Fragment, val type: Int) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        when (type) {
            TYPE_SURVEY_DIALOG -> (listener as SurveyDialogFragment).dismiss()
            // Stays out: a second copy of SecurePaymentDialog's own WebChromeClient: the dialog in the build sets its own clients and nothing makes this client with TYPE_PAYMENT_DIALOG; these lines are written against another form of the dialog, whose listener PaymentListeners notifies (declared nowhere; see the README's Files left out):
            // // When the dialog has no listener, closing the window does nothing.
            // TYPE_PAYMENT_DIALOG -> (this.listener as SecurePaymentDialog).listener?.let {
            //     PaymentListeners.notifyClosed(it, null, 3)
            // }
            else -> super.onCloseWindow(window)
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (type) {
            TYPE_SURVEY_DIALOG -> {
                val webDialog = (listener as SurveyDialogFragment)
                // Progress reports that arrive while _binding is null are ignored.
                if (webDialog.view != null) {
                    // Any value below 100 shows the spinner again, so a new load after completion
                    // brings it back.
                    if (newProgress < 100) {
                        (webDialog.binding as ProgressWebBinding).progressViewModel.rootLayout.visibility = View.VISIBLE
                    }
                    if (newProgress == 100) {
                        (webDialog.binding as ProgressWebBinding).progressViewModel.rootLayout.visibility = View.GONE
                    }
                }
            }
            // Stays out: a second copy of SecurePaymentDialog's own WebChromeClient: the dialog in the build sets its own clients and nothing makes this client with TYPE_PAYMENT_DIALOG; these lines are written against another form of the dialog, whose view model has pageLoaded and spinnerPending and whose binding content and loading layouts (see the README's Files left out):
            // TYPE_PAYMENT_DIALOG -> {
            //     val webDialog = (listener as SecurePaymentDialog)
            //     if (newProgress < 100) {
            //         // isAdded guards against progress reports that arrive after the dialog is
            //         // detached.
            //         if (webDialog.isAdded) {
            //             // pageLoaded follows the latest report: false while loading, true at 100.
            //             webDialog.viewModel.pageLoaded = false
            //             (webDialog.binding as ThreeDProgressWebBinding).contentLayout.contentView.visibility = View.GONE
            //             (webDialog.binding as ThreeDProgressWebBinding).loadingLayout.loadingView.visibility = View.VISIBLE
            //         }
            //     }
            //     if (newProgress == 100) {
            //         if (webDialog.isAdded) {
            //             webDialog.viewModel.pageLoaded = true
            //             // The spinner is hidden only when spinnerPending is set. The flag is then
            //             // reset, so a second 100 does not hide it again. Content is shown either
            //             // way.
            //             if (webDialog.viewModel.spinnerPending) {
            //                 (webDialog.binding as ThreeDProgressWebBinding).loadingLayout.loadingView.visibility = View.GONE
            //                 webDialog.viewModel.spinnerPending = false
            //             }
            //             (webDialog.binding as ThreeDProgressWebBinding).contentLayout.contentView.visibility = View.VISIBLE
            //         }
            //     }
            // }
            TYPE_WEBVIEW_ACTIVITY -> {
                // For the webview types only completion is handled here.
                if (newProgress == 100)
                    (listener as WebViewFragment).hideProgressDialog()
            }
            TYPE_WEBVIEW_DIALOG -> {
                if (newProgress == 100)
                    (listener as WebViewDialogFragment).hideProgressDialog()
            }
            else -> if (newProgress == 100) {
                // The sheet's loading indicator is its binding's progressBar.
                ((listener as ZalvoTroViewDialog).requireBinding() as DialogZalvoTroBinding).progressBar.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TYPE_WEBVIEW_DIALOG = 2
        private const val TYPE_WEBVIEW_ACTIVITY = 3
        private const val TYPE_PAYMENT_DIALOG = 1
        private const val TYPE_SURVEY_DIALOG = 0
    }
}
