/*
 * Shows the view model's URL in a navigation-hosted screen with a toolbar. It sets up the WebView
 * with JavaScript, wide viewport and DOM storage, adds zoom for embedded document-viewer links,
 * and attaches the client and key-listener objects before loading. The toolbar button hides the
 * keyboard and navigates up. The static interceptRequest fetches a request through OkHttp and
 * returns its decoded body as a WebResourceResponse.
 */
package com.velvevex.common.dialog.webviewfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.fragment.app.viewModels
import app.checkout.ui.DialogWebChromeClient
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.velvevex.common.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.WebToolbarBinding
import java.io.IOException
import java.util.zip.GZIPInputStream
import app.viewholder.BackKeyListener
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import org.brotli.dec.BrotliInputStream
import app.compose.lambdas2.DialogWebViewClient
import androidx.navigation.fragment.findNavController
import app.forms.hideKeyboard

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<WebToolbarBinding>() {

    private val viewModel: WebViewViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_web_view

    override fun setupViews() {}

    override fun shouldTrackScreen() = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar shows displayTitle, while tracking below uses title, so the two values can
        // differ.
        getBinding().text = viewModel.content.displayTitle

        trackScreen(viewModel.content.title)
        getBinding().toolbarBinding.imageView.setOnClickListener {
            // The keyboard is hidden first so it does not stay open over the previous destination.
            hideKeyboard(this)
            findNavController().navigateUp()
        }

        getBinding().webView.run {
            this.settings.javaScriptEnabled = true
            this.settings.useWideViewPort = true
            this.settings.domStorageEnabled = true
            // The initial scale is a percentage; the default scaleX of 1.0 gives 100.
            this.setInitialScale((this.scaleX * 100).toInt())

            // URLs containing the embedded document viewer prefix get pinch zoom with the
            // on-screen buttons hidden.
            if (viewModel.content.url.indexOf("https://docs.google.com/gview?embedded=true&url=") != -1) {
                this.settings.builtInZoomControls = true
                this.settings.displayZoomControls = false
                this.settings.useWideViewPort = true
            }

            this.webViewClient = DialogWebViewClient(this@WebViewFragment, 5)

            this.webChromeClient = DialogWebChromeClient(this@WebViewFragment, 3)

            this.setOnKeyListener(BackKeyListener(this@WebViewFragment, 2))

            // Loading comes last so all settings, clients and the key listener are attached before
            // the first request.
            this.loadUrl(viewModel.content.url)
            this.requestFocus()
        }
    }

    companion object {
        // Loads the request through OkHttp and unpacks br or gzip bodies for the WebView.
        @JvmStatic
        @Throws(IOException::class)
        fun interceptRequest(
            fragment: WebViewFragment,
            request: WebResourceRequest
        ): WebResourceResponse {
            // A fresh client is built per call, so no connection pool or settings carry over
            // between intercepted requests.
            val client = OkHttpClient()
            val request =
                Request.Builder().url(request.url.toString()).headers(request.requestHeaders.toHeaders()).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            return WebResourceResponse(
                response.headers["Content-Type"]?.substringBefore(';') ?: "text/plain",
                response.headers["Content-Type"]?.let { it.substringAfter("charset=", "utf-8").trim() } ?: "utf-8",
                when (response.headers["Content-Encoding"]) {
                    "br" -> BrotliInputStream(response.body!!.byteStream())
                    "gzip" -> GZIPInputStream(response.body!!.byteStream())
                    else -> response.body!!.byteStream()
                }
            )
        }
    }
}
