package com.telvonia.v2.zalvotro

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.zalvotro.ZalvoTroViewDialogArgs
import app.product.quantityinput.ProductQuantityInputOutlineProvider
import app.ui.base.BottomSheetAnimatorCallback
import app.ui.base.OutlineAlphaListener
import binding.DialogZalvoTroBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dagger.hilt.android.AndroidEntryPoint
import utils.setOnClickAction
import java.util.zip.GZIPInputStream
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.brotli.dec.BrotliInputStream

/**
 * Dialog used to display in app web view
 */
@AndroidEntryPoint
class ZalvoTroViewDialog : Hilt_ZalvoTroViewDialog<DialogZalvoTroBinding>(DialogZalvoTroBinding::inflate) {

    // region - Variables -

    private val args: ZalvoTroViewDialogArgs by navArgs()

    /**
     * The value is only read on the main thread, so no locking is used.
     */
    private val arguments: Lazy<ZalvoTroViewArguments> = lazy(LazyThreadSafetyMode.NONE) {
        args.zalvoTroViewArguments
    }

    private val chromeClient = object : WebChromeClient() {
        // Show the progress bar while the page is loading
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            requireBinding().progressBar.isVisible = newProgress < 100
        }
    }

    // endregion

    // region - LifeCycle -

    override fun onDestroyView() {
        // The WebView is destroyed before the base view teardown.
        requireBinding().webView.destroy()
        super.onDestroyView()
    }

    // endregion

    // region - Setup -

    override fun onFirstViewCreated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The corner radius shrinks to 0 over 250 ms as the sheet expands and grows back when it
        // collapses.
        if (arguments.value.animateCornerRadiusWhenExpand) {
            requireBinding().cardView.apply {
                val cornerRadius = requireContext().resources.getDimensionPixelSize(com.telvonia.v2.R.dimen.bottom_sheet_corner_radius).toFloat()
                val expandAnimator = ValueAnimator.ofFloat(
                    cornerRadius,
                    0f
                ).setDuration(250)
                val collapseAnimator = ValueAnimator.ofFloat(
                    0f,
                    cornerRadius
                ).setDuration(250)

                // Without clipping, the animated outline would not round the card's content.
                clipToOutline = true
                val alphaListener = ProductQuantityInputOutlineProvider().apply {
                    radius = cornerRadius
                }.let { provider ->
                    OutlineAlphaListener(0, this, provider)
                }
                expandAnimator.addUpdateListener(alphaListener)
                collapseAnimator.addUpdateListener(alphaListener)

                // If the sheet isn't already expanded, run the collapse animation so the card
                // starts with rounded corners.
                if (getBottomSheetBehavior()?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    collapseAnimator.start()
                }

                // Without a behavior no callback is added, and the corners stay as set above.
                getBottomSheetBehavior()?.apply {
                    val callback = BottomSheetAnimatorCallback(
                        expandAnimator,
                        collapseAnimator
                    )
                    addBottomSheetCallback(callback)
                }
            }
        }

        // Kept out: can't compile: e_2.h is an obfuscated helper that no class of the tree or of a served library
        // declares (the same call stands in SearchSuggestionFragment), and the sheet's binding has no layout or scrollView:
        // e_2.h(
        //     binding.layout,
        //     binding.scrollView
        // )

        requireBinding().closeButton.setOnClickAction {
            findNavController().popBackStack()
        }

        val title = arguments.value.title
        val webViewContent = arguments.value.webViewContent
        requireBinding().webView.apply {
            // Set the WebChromeClient for handling WebView-specific functionality
            webChromeClient = chromeClient

            webViewClient = object : WebViewClient() {
                // Every GET the page makes gets a response, so it is fetched through OkHttp. WebView
                // gives no request body here, so any other method returns null and WebView sends
                // the request itself.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                    if (request.method != "GET") return null
                    return try {
                        fetchWebResource(request)
                    } catch (e: Exception) {
                        // A resource that cannot be fetched is failed on its own.
                        WebResourceResponse(null, null, null)
                    }
                }

            }

            // This runs after the clients are set, so the builder can replace them. It runs before
            // loading, so its settings apply to the first page.
            arguments.value.webViewBuilder?.invoke(this)

            // Load the content or URL
            when (webViewContent) {
                is WebViewContent.UrlContent -> loadUrl(webViewContent.url)
                is WebViewContent.DataContent -> {
                    loadDataWithBaseURL("", webViewContent.data, "text/html", "UTF-8", null)
                }

                // With null content the WebView stays blank.
                null -> {}
            }
        }

        requireBinding().titleView.text = title
    }

    // endregion

    override fun getScreenName(): String =
        "WebViewDialog ${args.zalvoTroViewArguments.pageName}"

    companion object {

        /**
         * The response is handed to WebView with the body decoded. For example, "text/html;
         * charset=ISO-8859-1" gives type "text/html" and charset "ISO-8859-1". With no
         * Content-Type header, they are "text/plain" and "utf-8".
         */
        private fun ZalvoTroViewDialog.fetchWebResource(request: WebResourceRequest): WebResourceResponse {
            val client: Call = OkHttpClient().newCall(
                Request.Builder().url(request.url.toString()).headers(request.requestHeaders.toHeaders()).build()
            )
            // This is a blocking call. WebView invokes shouldInterceptRequest off the main thread,
            // and the call is traced by Firebase Performance.
            val response: Response = FirebasePerfOkHttpClient.execute(client)
            val mimeType = (response.headers["Content-Type"] ?: "text/plain").substringBefore(';')
            val charset = response.headers["Content-Type"]
                ?.takeIf { it.contains("charset=") }
                ?.substringAfter("charset=")
                ?.trim() ?: "utf-8"

            // Decompress the response body if it is compressed
            val inputStream = when (response.headers["Content-Encoding"]) {
                "br" -> BrotliInputStream(response.body!!.byteStream())
                "gzip" -> GZIPInputStream(response.body!!.byteStream())
                else -> response.body!!.byteStream()
            }

            // The body is handed over decoded, so the encoding and length headers are not passed on.
            val responseHeaders = response.headers.toMultimap()
                .filterKeys { !it.equals("Content-Encoding", true) && !it.equals("Content-Length", true) }
                .mapValues { it.value.joinToString(", ") }
            if (response.code in 300..399) {
                return WebResourceResponse(mimeType, charset, inputStream)
            }
            return WebResourceResponse(
                mimeType,
                charset,
                response.code,
                response.message.ifEmpty { response.code.toString() },
                responseHeaders,
                inputStream
            )
        }
    }
}
