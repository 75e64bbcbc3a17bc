/*
 * Fragment that shows the user's orders in a WebView, loading a URL supplied by its view model. A
 * custom WebViewClient toggles the loading indicator and exposes a JavaScript bridge after each
 * page finishes. When a page URL contains the shop page string, it leaves the screen and emits a
 * home deep link. A message from the view model swaps in a plain client, removing these hooks, and
 * emits a navigate-to-cart event. The toolbar button, the activity back dispatcher and the
 * hardware back key all step back through WebView history before leaving.
 */
package com.velvevex.account.ui.myorders.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.modules.account.R
import app.modules.account.databinding.MyOrdersBinding
import app.modules.account.ui.myorders.webview.MyOrdersViewModel
import com.velvevex.core.base.lifecycle.BaseFragment
import app.modules.navigation.callbacks.BackPressedCallback
import app.checkout.state.ViewState
import app.modules.utils.extensions.fragment.hideLoading
import app.modules.utils.extensions.fragment.observe
import app.modules.utils.extensions.fragment.showLoading
import com.velvevex.repository.model.enums.NavHosts
import kotlin.text.contains
import app.modules.core.R as CoreR

class MyOrdersFragment : BaseFragment<MyOrdersBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_my_orders

    private val viewModel: MyOrdersViewModel by viewModels { viewModelFactory() }

    override fun observeDataChanges() {
        with(viewModel) {
            observe(messageLiveData()) { msg ->
                showMessage(msg)
                // Swapping in a plain client drops the custom callbacks, so later pages no longer
                // toggle loading or trigger the shop redirect.
                binding.webView.webViewClient = WebViewClient()
                sharedEvents().navigateToCartTab.emit(true)
            }
            observe(resultLiveData()) { result ->
                handleResult(result)
            }
            observe(stateLiveData()) { state ->
                when (state) {
                    is ViewState.Error -> hideLoading()
                    is ViewState.IdleState -> hideLoading()
                }
            }
        }
    }

    fun setTitle(title: String) {
        binding.title = title

        // Pending bindings are flushed so the new title appears at once rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    /**
     * WebView history is consumed first, and the fragment is left only when no page remains to go
     * back to.
     */
    fun handleBackPress() {
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else {
            // The plain client keeps the shop-page redirect from firing while the screen closes.
            binding.webView.webViewClient = WebViewClient()
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base teardown releases the binding.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.my_orders))

        binding.toolbar.backButton.setOnClickListener {
            handleBackPress()
        }

        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is gone.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(::handleBackPress, true))

        with(binding.webView.settings) {
            javaScriptEnabled = true
        }

        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
           override fun onPageFinished(view: WebView?, url: String?) {
               super.onPageFinished(view, url)
               hideLoading()

               //add interface for JS callback to webview's context
               try {
                   // The bridge is exposed to page scripts as "mobileApp" each time a page
                   // finishes; an IllegalStateException is only logged.
                   binding.webView.addJavascriptInterface(
                       JavascriptBridge(),
                       "mobileApp"
                   )
               } catch (e: IllegalStateException) {
                   e.message?.let { message ->
                       Log.e("MyOrdersFragment", message)
                   }
               }
            }

           override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
               super.onPageStarted(view, url, favicon)
               // A null URL would throw here.
               url!!.let { formattedUrl ->
                   if (formattedUrl.contains(getString(R.string.SHOP_PAGE))) {
                       binding.webView.destroy()
                       activity?.onBackPressed()
                       viewModel.sharedEvents().redirectNavHostAndFragment.emit(Pair(NavHosts.HOME, Uri.parse(getString(CoreR.string.home_deeplink))))

                   } else {
                       showLoading()
                   }
               }
           }

           // Every link is loaded in this same WebView, and returning true stops the default
           // handling from opening it elsewhere.
           override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
               if (url != null) view?.loadUrl(url)
               return true
           }
        }

        // Only a back key-down with WebView history is consumed; every other key event falls
        // through to the default handling.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        binding.webView.webChromeClient = ProgressChromeClient()

        val myOrdersUrl = viewModel.webUrl()

        // If the view model returns no URL, nothing is loaded and the WebView stays blank.
        myOrdersUrl?.let { url ->
            binding.webView.loadUrl(url)
        }

        binding.webView.requestFocus()
    }

    class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun getOrderId(orderId: String) {

        }
    }

}
