/*
 * Shows a checkout web page in a WebView and turns the pages it reaches into app navigation.
 * onViewCreated sets up the WebView and its clients, and onPageStarted checks each starting URL
 * against a chain of prefix and substring tests: it leaves checkout, changes the page title, or
 * passes sign-in values to the view model. observeDataChanges reacts to the view model: when
 * isLoading turns true it builds the checkout URL and loads it, and a login result sends the user
 * to the account area. The page title kept in the view model decides whether back steps through
 * WebView history or leaves checkout.
 */
package com.velvevex.cart.ui.checkout

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog
import app.common3.FragmentResultHelper.observe
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.shared.SharedValues
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCheckoutBinding
import app.checkout.state.ErrorData
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment<FragmentCheckoutBinding>() {

    /**
     * The page title lives here rather than in the fragment, so the value checked by
     * handleBackPress survives recreation of the view.
     */
    val viewModel: CheckoutViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.fragment_checkout
    }

    @Inject
    lateinit var sharedValues: SharedValues

    override fun observeDataChanges() {
        observe(this, viewModel.messageLiveData, ::showResponseMessage)
        // Any value posted here closes the web page, returns to the cart tab and then redirects to
        // the account deep link on the account nav host.
        observe(this, viewModel.dataLiveData) {
            hideWebView()
            navigateToStart()
            sharedValues.redirectNavHostAndFragment.postValue(
                Pair(
                    NavHosts.ACCOUNT,
                    getString(R.string.account_deeplink).toUri()
                )
            )
        }
        // A failure shows the progress dialog and Loaded hides it; any other state leaves the
        // dialog as it is.
        observe(this, viewModel.stateLiveData) { it: Any ->
            if (it is ErrorResult2.InteractorFailure) {
                showProgressDialog(true)
            } else if (it is ErrorResult2.Loaded) {
                hideProgressDialog()
            }
        }
        observe(this, viewModel.isLoading) {
            if (it) {
                // For example, a checkout URL ending in "storeId=%s" with store 12 becomes
                // "storeId=12", and a null store id leaves "storeId=" empty. A URL without that
                // literal passes through unchanged, and a null URL loads nothing.
                val checkoutUrl = (viewModel.tokenInfoWrapper.getCheckoutUrl())?.replace(
                    "storeId=%s",
                    "storeId=" + (viewModel.storeInfoWrapper.selectedStoreId ?: "")
                )
                checkoutUrl?.let {
                    getBinding().webView.loadUrl(checkoutUrl)
                }
            }
        }
        // After the error is handled, the activity's back handling runs, which leaves checkout.
        observe(this, viewModel.errorLiveData) { it: ErrorData ->
            handleError(it)
            activity?.onBackPressed()
        }
    }

    override fun setupViews() {}

    fun navigateToStart() {
        hideWebView()
        hideProgressDialog()
        sharedValues.navigateToCartTab.call()
    }

    fun setPageTitle(title: String) {
        viewModel.pageTitle = title
    }

    /**
     * On the order complete, thank you or survey titles, or when the WebView has no history,
     * onBack runs; otherwise back steps to the previous web page.
     */
    fun handleBackPress(onBack: () -> Unit) {
        if (viewModel.pageTitle != getString(R.string.checkout_order_complete) && viewModel.pageTitle != getString(
                R.string.checkout_thank_you
            ) && viewModel.pageTitle != getString(R.string.checkout_survey) && getBinding().webView.canGoBack()
        ) {
            getBinding().webView.goBack()
        } else {
            onBack()
        }
    }

    private fun isRegisterSuccessUrl(url: String): Boolean {
        val uri = url.toUri()
        return uri.scheme.equals("shop", ignoreCase = true) &&
            uri.host.equals("registersuccess", ignoreCase = true)
    }

    fun hideWebView() {
        getBinding().webView.stopLoading()
        getBinding().webView.visibility = View.GONE
        getBinding().fallbackView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageTitle(getString(R.string.checkout_title))
        getBinding().backButton.setOnClickListener {
            handleBackPress { navigateToStart() }
        }
        getBinding().closeButton.setOnClickListener {
            hideWebView()
            navigateToStart()
        }
        // Remote debugging of web contents is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.settings.useWideViewPort = true
        getBinding().webView.settings.domStorageEnabled = true
        getBinding().webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgressDialog()
            }

            // The branches are tested in order and the first match wins. For example, a URL
            // containing both "OrderSummary" and "anket" keeps the current title, because the
            // "OrderSummary" test comes first.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressDialog(true)
                if (context != null && url != null) {
                    // Reaching the shop's home prefix ends checkout and redirects to the home deep
                    // link.
                    if (url.startsWith("https://www.shop.example/")) {
                        hideWebView()
                        navigateToStart()
                        sharedValues.redirectNavHostAndFragment.postValue(
                            Pair(
                                NavHosts.HOME,
                                getString(R.string.home_deeplink).toUri()
                            )
                        )
                    } else if (url.contains("OrderSummary")) {
                        // the order summary page keeps the current title
                    } else if (url.contains("OrderShippingBillingConfirmationView")) {
                        // The cart preview is told to refresh, and the order complete title then
                        // blocks back navigation inside the WebView.
                        sharedValues.listenPreviewCartEvent.call()
                        setPageTitle(getString(R.string.checkout_order_complete))
                    } else if (isRegisterSuccessUrl(url)) {
                        hideWebView()
                        // the first two query parameters carry the e-mail and the password
                        val queryPairs = url.toUri().encodedQuery?.split("&").orEmpty()
                        val namePairAndPassPair =
                            queryPairs.getOrNull(0)?.split("=")
                        val namePairAndSurnamePair =
                            queryPairs.getOrNull(1)?.split("=")
                        val email = namePairAndPassPair?.getOrNull(1)
                        val password = namePairAndSurnamePair?.getOrNull(1)
                        if (email != null && password != null) {
                            viewModel.login(email, password)
                        }
                    } else if (url.contains("anket")) {
                        // The survey title also blocks back navigation inside the WebView, as
                        // handleBackPress checks it.
                        setPageTitle(getString(R.string.checkout_survey))
                    } else if (url.contains("orderdetail")) {
                        hideWebView()
                        navigateToStart()
                        sharedValues.redirectNavHostAndFragment.postValue(
                            Pair(
                                NavHosts.ACCOUNT,
                                getString(R.string.order_detail_deeplink).toUri()
                            )
                        )
                    } else {
                        // Any other page restores the checkout title, so leaving the survey or
                        // order pages re-enables WebView back navigation.
                        setPageTitle(getString(R.string.checkout_title))
                    }
                }
            }

            // Every link is loaded in this same WebView, and returning true stops the default
            // handling, so onPageStarted sees each new URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                hideProgressDialog()
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        // Only the key-down event triggers back handling, but both down and up back events are
        // consumed, so the activity never receives back from the WebView.
        getBinding().webView.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        handleBackPress { navigateToStart() }
                    }
                }
            }
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        getBinding().webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Below 100 the dialog stays shown, and at 100 it is hidden, which matches what
                // onPageFinished does.
                if (newProgress < 100) {
                    showProgressDialog(true)
                }
                if (newProgress == 100) {
                    hideProgressDialog()
                }
            }
        }
        // The dialog shows before any page loads, because loading waits for isLoading to turn
        // true.
        showProgressDialog(true)
        getBinding().webView.requestFocus()
    }
}
