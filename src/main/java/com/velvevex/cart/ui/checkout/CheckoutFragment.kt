package com.velvevex.cart.ui.checkout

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
import com.velvevex.core.extensions.observe
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.shared.SharedValues
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCheckoutBinding
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment<FragmentCheckoutBinding>() {

    val viewModel: CheckoutViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout
    }

    @Inject
    lateinit var sharedValues: SharedValues

    override fun observeDataChanges() {
        observe(viewModel.messageLive, ::handleResponseMessage)
        observe(viewModel.tokenLive) {
            hideWebView()
            navigateToStart()
            sharedValues.redirectNavHostAndFragment.post(
                Pair(
                    NavHosts.ACCOUNT,
                    getString(R.string.account_deeplink).toUri()
                )
            )
        }
        observe(viewModel.stateLive) {
            if (it is ErrorResult2.InteractorFailure) {
                showProgressDialog(true)
            } else if (it is ErrorResult2.Loaded) {
                hideProgressDialog()
            }
        }
        observe(viewModel.isLoading) {
            if (it) {
                val checkoutUrl = (viewModel.tokenInfoWrapper.checkoutUrl)?.replace(
                    "storeId=%s",
                    "storeId=" + (viewModel.storeInfoWrapper.selectedStoreId ?: "")
                )
                checkoutUrl?.let {
                    binding.webView.loadUrl(checkoutUrl)
                }
            }
        }
        observe(viewModel.failureLive) {
            handleFailure(it)
            activity?.onBackPressed()
        }
    }

    fun navigateToStart() {
        hideWebView()
        hideProgressDialog()
        sharedValues.navigateStartDestination.post(NavHosts.CART)
    }

    fun setPageTitle(title: String) {
        viewModel.pageTitle = title
    }

    fun handleBackPress(onBack: () -> Unit) {
        if (viewModel.pageTitle != getString(R.string.checkout_order_complete) && viewModel.pageTitle != getString(
                R.string.checkout_thank_you
            ) && viewModel.pageTitle != getString(R.string.checkout_survey) && binding.webView.canGoBack()
        ) {
            binding.webView.goBack()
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
        binding.webView.stopLoading()
        binding.webView.visibility = View.GONE
        binding.fallbackView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageTitle(getString(R.string.checkout_title))
        binding.backButton.setOnClickListener {
            handleBackPress { navigateToStart() }
        }
        binding.closeButton.setOnClickListener {
            hideWebView()
            navigateToStart()
        }
        WebView.setWebContentsDebuggingEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgressDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressDialog(true)
                if (context != null && url != null) {
                    if (url.startsWith("https://www.shop.example/")) {
                        hideWebView()
                        navigateToStart()
                        sharedValues.redirectNavHostAndFragment.post(
                            Pair(
                                NavHosts.HOME,
                                getString(R.string.home_deeplink).toUri()
                            )
                        )
                    } else if (url.contains("OrderSummary")) {
                        // the order summary page keeps the current title
                    } else if (url.contains("OrderShippingBillingConfirmationView")) {
                        sharedValues.listenPreviewCartEvent.fire()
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
                        setPageTitle(getString(R.string.checkout_survey))
                    } else if (url.contains("orderdetail")) {
                        hideWebView()
                        navigateToStart()
                        sharedValues.redirectNavHostAndFragment.post(
                            Pair(
                                NavHosts.ACCOUNT,
                                getString(R.string.order_detail_deeplink).toUri()
                            )
                        )
                    } else {
                        setPageTitle(getString(R.string.checkout_title))
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                hideProgressDialog()
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        handleBackPress { navigateToStart() }
                    }
                }
            }
            return@setOnKeyListener true
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress < 100) {
                    showProgressDialog(true)
                }
                if (newProgress == 100) {
                    hideProgressDialog()
                }
            }
        }
        showProgressDialog(true)
        binding.webView.requestFocus()
    }
}
