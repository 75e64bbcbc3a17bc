package app.compose.lambdas2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.checkout.binding.ProgressWebBinding
import app.checkout.binding.ThreeDProgressWebBinding
import app.checkout2.SecurePaymentCallback
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog
// Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
// import app.facebook.AuthWebDialog
// import app.facebook.HashUtil
import androidx.compose.runtime.MutableState
import com.facebook.FacebookDialogException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import com.velvevex.common.dialog.webviewdialog.WebViewDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
// Kept out: a second copy: ZalvoTroViewDialog sets its own client, which fetches each request itself (fetchWebResource):
// import com.telvonia.v2.zalvotro.ZalvoTroViewDialog
import java.util.regex.Pattern

// One client for several hosts: kind selects the behaviour, target is the host it works on.
class DialogWebViewClient(val target: Any, val kind: Int) : WebViewClient() {
    /**
     * Only kind 2 has a typed constructor. Every other kind relies on the caller pairing the int
     * with the matching target type. Each branch casts target without a check, so a mismatch
     * throws ClassCastException at the first callback that uses it.
     */
    // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
    // constructor(target: AuthWebDialog) : this(target, 2)

    // Kinds 4 and 5: set while a page that finished with zero content height is reloaded.
    private var reloaded = false

    /**
     * For kind 2, an SSL error always cancels the load and hands the listener a
     * FacebookDialogException with code -11. Other kinds keep the WebViewClient default.
     */
    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
        when (kind) {
            // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
            // 2 -> {
            //     super.onReceivedSslError(webView, sslErrorHandler, sslError)
            //     sslErrorHandler.cancel()
            //     (this.target as AuthWebDialog).sendErrorToListener(FacebookDialogException(null, -11, null))
            // }
            else -> super.onReceivedSslError(webView, sslErrorHandler, sslError)
        }
    }

    override fun shouldInterceptRequest(webView: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        when (kind) {
            // Kinds 4, 5 and 6 pass only main-frame GET requests whose host exactly equals the webUrl
            // string resource to the host's interceptRequest. For all other requests, or if
            // interceptRequest throws, null is returned and the WebView performs the request
            // itself.
            4 -> {
                var webResourceResponse: WebResourceResponse? = null
                val url = if (webResourceRequest != null) webResourceRequest.getUrl() else null
                if (url != null) {
                    val host = url.getHost()
                    if (host != null) {
                        val webViewDialogFragment = this.target as WebViewDialogFragment
                        val webUrl = webViewDialogFragment.getString(R.string.webUrl)
                        if (host == webUrl && webResourceRequest?.isForMainFrame == true && webResourceRequest?.method == "GET") {
                            try {
                                webResourceResponse = WebViewDialogFragment.interceptRequest(webViewDialogFragment, webResourceRequest)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                return webResourceResponse
            }
            // Same rule as kind 4, for a WebViewFragment target.
            5 -> {
                var webResourceResponse: WebResourceResponse? = null
                val url = if (webResourceRequest != null) webResourceRequest.getUrl() else null
                if (url != null) {
                    val host = url.getHost()
                    if (host != null) {
                        val webViewFragment = this.target as WebViewFragment
                        val webUrl = webViewFragment.getString(R.string.webUrl)
                        if (host == webUrl && webResourceRequest?.isForMainFrame == true && webResourceRequest?.method == "GET") {
                            try {
                                webResourceResponse = WebViewFragment.interceptRequest(webViewFragment, webResourceRequest)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                return webResourceResponse
            }
            // Kept out: a second copy: ZalvoTroViewDialog sets its own client, whose shouldInterceptRequest
            // fetches each request itself (fetchWebResource); nothing makes kind 6:
            // // Same rule as kind 4, for an ZalvoTroViewDialog target.
            // 6 -> {
            //     var webResourceResponse: WebResourceResponse? = null
            //     val url = if (webResourceRequest != null) webResourceRequest.getUrl() else null
            //     if (url != null) {
            //         val host = url.getHost()
            //         if (host != null) {
            //             val zalvoTroViewDialog = this.target as ZalvoTroViewDialog
            //             val webUrl = zalvoTroViewDialog.getString(R.string.webUrl)
            //             if (host == webUrl && webResourceRequest?.isForMainFrame == true && webResourceRequest?.method == "GET") {
            //                 try {
            //                     webResourceResponse = ZalvoTroViewDialog.interceptRequest(zalvoTroViewDialog, webResourceRequest)
            //                 } catch (e: Exception) {
            //                 }
            //             }
            //         }
            //     }
            //     return webResourceResponse
            // }
            else -> return super.shouldInterceptRequest(webView, webResourceRequest)
        }
    }

    /**
     * On recent Android versions this overload also fires for subresource failures. So for kind 1,
     * only a failed main-frame request dismisses the survey dialog.
     */
    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
        when (kind) {
            // Kind 0 mirrors load state into the LiveData: true on page start, false on finish or
            // error.
            0 -> (this.target as MutableState<Boolean>).value = false
            1 -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                if (webResourceRequest?.isForMainFrame == true) {
                    (this.target as SurveyDialogFragment).dismiss()
                }
            }
            else -> super.onReceivedError(webView, webResourceRequest, webResourceError)
        }
    }

    override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
        when (kind) {
            0 -> (this.target as MutableState<Boolean>).value = true
            1 -> {
                if (s != null) {
                    val isPareq = s.contains("https://katmai2.asseco-see.com.tr/mdpayacs3/pareq")
                    val surveyDialogFragment = this.target as SurveyDialogFragment
                    if (isPareq) {
                        (surveyDialogFragment.binding as ProgressWebBinding).progressViewModel.rootLayout.setVisibility(View.GONE)
                        (surveyDialogFragment.binding as ProgressWebBinding).webView.setVisibility(View.VISIBLE)
                    }
                    if (s.startsWith("https://www.shop.example/", false)) {
                        (surveyDialogFragment.binding as ProgressWebBinding).webView.stopLoading()
                        (surveyDialogFragment.binding as ProgressWebBinding).webView.setWebChromeClient(null)
                        // Loading is stopped and the chrome client cleared before dismissing, so
                        // the closing dialog's WebView does not keep running the page.
                        surveyDialogFragment.dismiss()
                        // The listener is cast to SummaryFragment; any other listener type throws
                        // here.
                        val summaryListener = surveyDialogFragment.summaryListener
                        if (summaryListener != null) {
                            (summaryListener as SummaryFragment).navigateToHome()
                        }
                    }
                }
                super.onPageStarted(webView, s, bitmap)
            }
            // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
            // // The progress dialog is shown on every page start unless the dialog is detached.
            // // onPageFinished dismisses it, so each redirect shows and hides it again.
            // 2 -> {
            //     HashUtil.logd("FacebookSDK.WebDialog", "Webview loading URL: $s")
            //     super.onPageStarted(webView, s, bitmap)
            //     val authWebDialog = this.target as AuthWebDialog
            //     if (!authWebDialog.isDetached) {
            //         val progressDialog = authWebDialog.progressDialog
            //         if (progressDialog != null) {
            //             progressDialog.show()
            //         }
            //     }
            // }
            // Kept out: a second copy: the 3-D Secure dialog (SecurePaymentDialog) sets its own client, and nothing
            // makes kind 3's page start; its view model has no isInitialLoading and its progress binding
            // (TextInputBinding) no isLoading in any form:
            // // isInitialLoading lets the full progress view show only until the first pareq page.
            // // While a rest/v2 URL loads, the WebView is hidden. When the pareq page starts, the
            // // WebView is shown again with the payment loading text. The isAdded checks keep
            // // binding from being touched once the fragment is removed.
            // 3 -> {
            //     if (s != null) {
            //         val isPareq = s.contains("https://katmai2.asseco-see.com.tr/mdpayacs3/pareq")
            //         val securePaymentDialog = this.target as SecurePaymentDialog
            //         if (isPareq && securePaymentDialog.isAdded()) {
            //             if (securePaymentDialog.viewModel.isInitialLoading) {
            //                 (securePaymentDialog.binding as ThreeDProgressWebBinding).threeDProgressViewModel.isLoading.setVisibility(View.GONE)
            //                 // Cleared after the first pareq page, so later rest/v2 loads hide only
            //                 // the WebView and leave the progress view down.
            //                 securePaymentDialog.viewModel.isInitialLoading = false
            //             }
            //             (securePaymentDialog.binding as ThreeDProgressWebBinding).webView.setVisibility(View.VISIBLE)
            //             (securePaymentDialog.binding as ThreeDProgressWebBinding).threeDProgressViewModel.setLoadingText(securePaymentDialog.getString(R.string.loading_payment))
            //         }
            //         if (s.startsWith("https://www.shop.example/rest/v2") && securePaymentDialog.isAdded()) {
            //             if (securePaymentDialog.viewModel.isInitialLoading) {
            //                 (securePaymentDialog.binding as ThreeDProgressWebBinding).threeDProgressViewModel.isLoading.setVisibility(View.VISIBLE)
            //             }
            //             (securePaymentDialog.binding as ThreeDProgressWebBinding).webView.setVisibility(View.GONE)
            //         }
            //     }
            //     super.onPageStarted(webView, s, bitmap)
            // }
            // Kinds 4 and 5 show progress on every page start; onPageFinished closes it once
            // content has height or the page has been reloaded once.
            4 -> {
                super.onPageStarted(webView, s, bitmap)
                (this.target as WebViewDialogFragment).showProgressDialog(true)
            }
            5 -> {
                super.onPageStarted(webView, s, bitmap)
                (this.target as WebViewFragment).showProgressDialog(true)
            }
            else -> super.onPageStarted(webView, s, bitmap)
        }
    }

    override fun onPageFinished(webView: WebView?, s: String?) {
        when (kind) {
            0 -> (this.target as MutableState<Boolean>).value = false
            // On a rest/v2 result URL, success=true or success=false dismisses the survey dialog.
            // Any other value, or no success parameter, leaves it open.
            1 -> {
                super.onPageFinished(webView, s)
                if (s != null && s.startsWith("https://api.commerce.example/rest/v2")) {
                    val parse = Uri.parse(s)
                    val queryParameter = parse.getQueryParameter("success")
                    val surveyDialogFragment = this.target as SurveyDialogFragment
                    if (queryParameter != null && queryParameter.length != 0 && queryParameter == "true") {
                        parse.getQueryParameter("orderId")
                        surveyDialogFragment.dismiss()
                    }
                    if (queryParameter != null && queryParameter.length != 0 && queryParameter == "false") {
                        surveyDialogFragment.dismiss()
                    }
                }
            }
            // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
            // // The dialog content is revealed once a page finishes. Colour 0 is fully transparent,
            // // which clears the frame background. The WebView and close button become visible, and
            // // isPageFinished is set.
            // 2 -> {
            //     super.onPageFinished(webView, s)
            //     val authWebDialog = this.target as AuthWebDialog
            //     if (!authWebDialog.isDetached) {
            //         val progressDialog = authWebDialog.progressDialog
            //         if (progressDialog != null) {
            //             progressDialog.dismiss()
            //         }
            //     }
            //     val view = authWebDialog.contentFrame
            //     if (view != null) {
            //         view.setBackgroundColor(0)
            //     }
            //     val webView2 = authWebDialog.webView
            //     if (webView2 != null) {
            //         webView2.setVisibility(View.VISIBLE)
            //     }
            //     val imageView = authWebDialog.crossImageView
            //     if (imageView != null) {
            //         imageView.setVisibility(View.VISIBLE)
            //     }
            //     authWebDialog.isPageFinished = true
            // }
            // _binding is checked first because the view may already be gone when a page finishes.
            3 -> {
                super.onPageFinished(webView, s)
                val securePaymentDialog = this.target as SecurePaymentDialog
                if (securePaymentDialog.view == null) {
                    return
                }
                // Hands the loaded page's HTML to the payment dialog.
                (securePaymentDialog.binding as ThreeDProgressWebBinding).webView.evaluateJavascript("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');", SecurePaymentCallback(securePaymentDialog))
            }
            // A finished page with zero content height is reloaded once instead of closing progress.
            // The progress dialog stays up across that reload, and closes when it finishes, with
            // content or without.
            4 -> {
                if (webView == null || webView.getContentHeight() != 0 || reloaded) {
                    reloaded = false
                    super.onPageFinished(webView, s)
                    (this.target as WebViewDialogFragment).hideProgressDialog()
                } else {
                    reloaded = true
                    webView.reload()
                }
            }
            5 -> {
                if (webView == null || webView.getContentHeight() != 0 || reloaded) {
                    reloaded = false
                    super.onPageFinished(webView, s)
                    (this.target as WebViewFragment).hideProgressDialog()
                } else {
                    reloaded = true
                    webView?.reload()
                }
            }
            else -> super.onPageFinished(webView, s)
        }
    }

    /**
     * For kind 2, a URL starting with expectedRedirectUrl ends the dialog. If it has no error
     * type, no message and errorCode -1, that counts as success: it is reported at most once
     * through isListenerCalled, then the dialog is dismissed. access_denied,
     * OAuthAccessDeniedException or code 4201 cancel instead. Anything else reaches the listener
     * as a service error.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        return when (kind) {
            1 -> false
            // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
            // 2 -> {
            //     HashUtil.logd("FacebookSDK.WebDialog", "Redirect URL: $str")
            //     val parse = Uri.parse(str)
            //     val path = parse.getPath()
            //     var handled = true
            //     // Paths such as /dialog/oauth or /v12.0/dialog/oauth match and stay in the
            //     // WebView. /dialogs/x does not match, because the path must contain "dialog/".
            //     val matches = path != null && Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parse.getPath())
            //     val authWebDialog = this.target as AuthWebDialog
            //     // str must be non-null here; a null URL throws.
            //     if (str!!.startsWith(authWebDialog.expectedRedirectUrl)) {
            //         val values = authWebDialog.parseResponseUri(str)
            //         var errorType = values.getString("error")
            //         if (errorType == null) {
            //             errorType = values.getString("error_type")
            //         }
            //         // The message is taken from error_msg, then error_message, then
            //         // error_description, whichever is present first.
            //         val errorMessage = values.getString("error_msg") ?: values.getString("error_message") ?: values.getString("error_description")
            //         val errorCodeString = values.getString("error_code")
            //         // A missing or unparsable code becomes -1. For example, error_code=abc with no
            //         // other error fields is treated as success.
            //         val errorCode = if (errorCodeString != null && !HashUtil.isNullOrEmpty(errorCodeString)) {
            //             try {
            //                 Integer.parseInt(errorCodeString)
            //             } catch (e: NumberFormatException) {
            //                 -1
            //             }
            //         } else {
            //             -1
            //         }
            //         if (HashUtil.isNullOrEmpty(errorType) && HashUtil.isNullOrEmpty(errorMessage) && errorCode == -1) {
            //             val listener = authWebDialog.onCompleteListener
            //             if (listener != null && !authWebDialog.isListenerCalled) {
            //                 authWebDialog.isListenerCalled = true
            //                 listener.onComplete(values, null)
            //                 authWebDialog.dismiss()
            //             }
            //         } else if (errorType != null && (errorType == "access_denied" || errorType == "OAuthAccessDeniedException")) {
            //             authWebDialog.cancel()
            //         } else if (errorCode == 4201) {
            //             authWebDialog.cancel()
            //         } else {
            //             authWebDialog.sendErrorToListener(FacebookServiceException(FacebookRequestError(errorCode, errorType, errorMessage), errorMessage))
            //         }
            //     } else if (str.startsWith("fbconnect://cancel")) {
            //         authWebDialog.cancel()
            //     } else {
            //         // Non-dialog URLs without "touch" go to an external app, and true is returned.
            //         // If no app handles them, control falls through to false and the WebView loads
            //         // the URL itself.
            //         if (!matches && !str.contains("touch")) {
            //             try {
            //                 authWebDialog.getContext().startActivity(Intent("android.intent.action.VIEW", Uri.parse(str)))
            //                 return true
            //             } catch (e: ActivityNotFoundException) {
            //             }
            //         }
            //         handled = false
            //     }
            //     handled
            // }
            3 -> false
            // Always returns true. tel:, mailto: and whatsapp: go to an external app and are
            // dropped when none can handle them. Every other URL is loaded into the same WebView.
            // Progress is closed first; the next onPageStarted shows it again.
            4 -> {
                val webViewDialogFragment = this.target as WebViewDialogFragment
                webViewDialogFragment.hideProgressDialog()
                if (str!!.startsWith("tel:") || str.startsWith("mailto:") || str.startsWith("whatsapp:")) {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(str))
                    try {
                        webViewDialogFragment.startActivity(intent)
                    } catch (e2: ActivityNotFoundException) {
                    }
                } else {
                    webView!!.loadUrl(str)
                }
                true
            }
            5 -> {
                val webViewFragment = this.target as WebViewFragment
                webViewFragment.hideProgressDialog()
                if (str!!.startsWith("tel:") || str.startsWith("mailto:") || str.startsWith("whatsapp:")) {
                    val intent2 = Intent("android.intent.action.VIEW", Uri.parse(str))
                    try {
                        webViewFragment.startActivity(intent2)
                    } catch (e3: ActivityNotFoundException) {
                    }
                } else {
                    webView!!.loadUrl(str)
                }
                true
            }
            else -> super.shouldOverrideUrlLoading(webView, str)
        }
    }

    /**
     * For kind 2, only this deprecated overload reports to the listener. The WebResourceRequest
     * overload above keeps the default behaviour for that kind.
     */
    override fun onReceivedError(webView: WebView, i: Int, str: String?, str2: String) {
        when (kind) {
            // Kept out: AuthWebDialog and HashUtil can't compile (Facebook's own web dialog and its client; WebDialog keeps these members private in the served SDK):
            // 2 -> {
            //     super.onReceivedError(webView, i, str, str2)
            //     (this.target as AuthWebDialog).sendErrorToListener(FacebookDialogException(str, i, str2))
            // }
            else -> super.onReceivedError(webView, i, str, str2)
        }
    }
}
