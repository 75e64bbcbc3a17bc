/*
 * Shows a full-screen dialog whose WebView renders the HTML passed under the "htmlContent"
 * argument for a card payment step. After each page finishes, the page's markup is sent through
 * the HTMLOUT JavaScript bridge built on the view model, and the evaluation result goes to
 * SecurePaymentCallback. SecurePaymentViewModel holds the shared state: the HTML in transactionId,
 * the stored result, and the isCompleted and isRedirectMode flags. Outcomes reach the parent
 * fragment through PaymentCallback. onPause sets redirect mode so that the next onResume can
 * deliver a stored result.
 */
package com.velvevex.checkout.ui.payment.creditcard

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.velvevex.checkout.R
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.repository.model.enums.BottomDialogType
import com.velvevex.repository.model.enums.SecurePaymentResult
import app.checkout2.PaymentCallback
import app.checkout2.SecurePaymentCallback
import app.checkout2.SecurePaymentViewModel
import app.checkout2.ThreeDJavascriptBridge
import app.checkout.binding.ThreeDProgressWebBinding

class SecurePaymentDialog : Hilt_SecurePaymentDialog<ThreeDProgressWebBinding>() {

    override fun shouldTrackScreen(): Boolean = false

    /**
     * Scoped to this dialog, so the HTML, result and flags outlive configuration changes.
     */
    val viewModel: SecurePaymentViewModel by viewModels()

    /**
     * Set in onAttach and cleared in onDetach, so the safe calls drop any result that arrives
     * outside that window.
     */
    var listener: PaymentCallback? = null

    override val layoutId = R.layout.three_d_progress_web

    override fun setupViews() {

    }

    fun showBackWarningMessage() {
        // Marks the flow completed before the warning appears. The dialog stays open, and
        // dismissing the warning does nothing further.
        viewModel.isCompleted = true
        childFragmentManager.let {
            BottomInfoDialogFactory.newInstance(
                getString(R.string.payment_result_cancel_warning_text),
                object : BottomInfoDialogFragment.ResultCallback() {
                    override fun onDismiss() {
                    }
                },
                BottomDialogType.WARNING.type,
                getString(R.string.text_ok)
            ).show(it, BottomInfoDialogFragment::class.java.toString())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the hosting activity; any other parent fails
        // attachment with a RuntimeException.
        listener = if (parentFragment is PaymentCallback) {
            parentFragment as PaymentCallback?
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Checkout)
        arguments?.let {
            // The HTML is stored under transactionId, and the screen is tracked only when
            // arguments exist.
            viewModel.transactionId = it.getString("htmlContent")
            trackScreen("Kart ile \u00d6deme - WebView")
        }
    }

    override fun onDestroyView() {
        // Stops pending loads before the view is torn down; onPageFinished also guards against a
        // missing view.
        binding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen enables redirect mode, so the next resume may replay a result stored
        // meanwhile.
        viewModel.isRedirectMode = true
    }

    override fun onResume() {
        super.onResume()
        // Set fullscreen mode
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Process when restart
        val result = viewModel.result
        // A resume with no preceding pause, or with no stored result, delivers nothing.
        if (viewModel.isRedirectMode && result != null) {
            when (result) {
                SecurePaymentResult.SUCCESS -> listener?.onError(viewModel.resultData)
                SecurePaymentResult.FAILURE -> listener?.onResult(true, null)
                SecurePaymentResult.NULL_FAILURE -> listener?.onResult(false, getString(R.string.error_payfull_currency_not_supported))
                SecurePaymentResult.WEBVIEW_FAILURE -> listener?.onCancel()
                else -> {}
            }
        }
        // Cleared on every resume so the same result isn't delivered twice by later resumes.
        viewModel.isRedirectMode = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            threeDProgressViewModel.setText(getString(R.string.activity_3d_secure_loading_desc))
            // Basic web view settings
            webView.settings.javaScriptEnabled = true
            // Outside touches and the default back behaviour can't close the dialog; only the key
            // handler below and the toolbar icon react.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)

            // Back key asks for confirmation instead of closing the dialog
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Reacting only on key-up shows one warning per press. Returning true for both
                    // down and up consumes the key.
                    if (event.action == KeyEvent.ACTION_UP) {
                        showBackWarningMessage()
                    }
                    true
                } else {
                    false
                }
            }

            toolbarViewModel.imageView.setOnClickListener {
                // Records WEBVIEW_FAILURE and dismisses without calling the listener here.
                viewModel.result = SecurePaymentResult.WEBVIEW_FAILURE
                viewModel.isCompleted = true
                dismiss()
            }

            val threeDJavascriptBridge = ThreeDJavascriptBridge(viewModel)
            // Exposed as window.HTMLOUT, the object the script in onPageFinished calls.
            webView.addJavascriptInterface(threeDJavascriptBridge, "HTMLOUT")
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The loading overlay stays visible until progress reaches exactly 100.
                    threeDProgressViewModel.rootLayout.isVisible = newProgress != 100
                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false lets the WebView load every navigation itself.
                    return false
                }

                // Hands the loaded page's HTML to the bridge; its answer goes to SecurePaymentCallback.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Skips pages that finish after the fragment's view is gone, since the script
                    // runs through binding.
                    if (this@SecurePaymentDialog.view == null) return
                    // Wraps the html element's inner markup in html tags and passes it as one
                    // string to processHTML.
                    binding.webView.evaluateJavascript("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');", SecurePaymentCallback(this@SecurePaymentDialog))
                }
            }

            viewModel.transactionId?.let {
                // Runs only when HTML was supplied. The empty base URL means the page comes from
                // that string, not a network address.
                webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", "")
                webView.requestFocus()
            }
        }
    }
}
