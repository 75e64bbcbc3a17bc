/*
 * Shows the view model's URL in a full-screen dialog WebView with a close button. The dialog style
 * is set in onCreate and the window is stretched to full size in onResume. onViewCreated turns on
 * JavaScript, wide viewport and DOM storage, attaches the client and key-listener objects, and
 * then loads the URL. The static interceptRequest fetches a request through OkHttp and returns its
 * decoded body as a WebResourceResponse.
 */
package com.velvevex.common.dialog.webviewdialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.fragment.app.viewModels
import app.checkout.ui.DialogWebChromeClient
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.velvevex.common.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.WebViewBinding
import java.io.IOException
import java.util.zip.GZIPInputStream
import app.viewholder.BackKeyListener
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import org.brotli.dec.BrotliInputStream
import app.compose.lambdas2.DialogWebViewClient

@AndroidEntryPoint
class WebViewDialogFragment : Hilt_WebViewDialogFragment<WebViewBinding>() {

    private val viewModel: WebViewDialogViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_dialog_web_view


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before DialogFragment builds its dialog, which happens after onCreate,
        // so the full-screen theme takes effect here.
        setStyle(STYLE_NORMAL, R.style.Theme_App_FullScreenDialog)
    }

    override fun onResume() {
        super.onResume()
        // The window exists only once the dialog has been created, so it is resized here to fill
        // the screen; with no dialog the ?. chain does nothing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun shouldTrackScreen() = false

    override fun setupViews() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = viewModel.content.title

        // shouldTrackScreen returns false, and the screen is reported here by hand, e.g. the title
        // "Terms" is sent as "Terms - WebView".
        trackScreen(viewModel.content.title + " - WebView")

        binding.model.imageView.setOnClickListener {
            dismiss()
        }
        binding.webView.run {
            this.settings.javaScriptEnabled = true
            this.settings.useWideViewPort = true
            this.settings.domStorageEnabled = true
            // The initial scale is a percentage; with the default scaleX of 1.0 this passes 100.
            this.setInitialScale((this.scaleX * 100).toInt())

            // URLs containing the embedded document viewer prefix get pinch zoom without the
            // on-screen zoom buttons.
            if (viewModel.content.url.indexOf("https://docs.google.com/gview?embedded=true&url=") != -1) {
                this.settings.builtInZoomControls = true
                this.settings.displayZoomControls = false
                this.settings.useWideViewPort = true
            }

            this.webViewClient = DialogWebViewClient(this@WebViewDialogFragment, 4)

            this.webChromeClient = DialogWebChromeClient(this@WebViewDialogFragment, 2)

            this.setOnKeyListener(BackKeyListener(this@WebViewDialogFragment, 1))

            // Loading comes last so every setting, client and listener above is in place before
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
            fragment: WebViewDialogFragment,
            request: WebResourceRequest
        ): WebResourceResponse {
            // A new client is built on every call, so intercepted requests share no connection
            // pool or settings.
            val client = OkHttpClient()
            val request =
                Request.Builder().url(request.url.toString()).headers(request.requestHeaders.toHeaders()).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Keeps only the MIME type: "text/html; charset=ISO-8859-1" gives "text/html", and a
            // missing header gives "text/plain".
            val contentType = response.headers["Content-Type"]?.substringBefore(';') ?: "text/plain"
            // Takes the text after "charset=", so the example above gives "ISO-8859-1"; a header
            // without a charset, or no header, gives "utf-8".
            val charSet = response.headers["Content-Type"]?.let { it.substringAfter("charset=", "utf-8").trim() } ?: "utf-8"
            val encoding = response.headers["Content-Encoding"]
            // The WebView receives the body stream as content, so br and gzip bodies are wrapped
            // in a decoder here; any other encoding, or none, passes through unchanged.
            return WebResourceResponse(
                contentType,
                charSet,
                when (encoding) {
                    "br" -> BrotliInputStream(response.body!!.byteStream())
                    "gzip" -> GZIPInputStream(response.body!!.byteStream())
                    else -> response.body!!.byteStream()
                }
            )
        }
    }
}
