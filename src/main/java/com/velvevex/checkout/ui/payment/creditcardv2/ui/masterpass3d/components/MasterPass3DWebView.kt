/*
 * Shows the MasterPass web view from a view-binding layout inside a full-size Box and reports its
 * state through three callbacks. On each update pass, the bound web view gets a new WebViewClient
 * that maps page start and finish to true and false loading flags. The view is then handed to
 * inflatedView. onWebViewReady runs once, when the composable first enters composition.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.components

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.masterpass.attributes.MasterPassWebView
import com.velvevex.checkout.databinding.LayoutMasterpass3dWebviewBinding

@Composable
fun MasterPass3DWebView(
    onPageLoadingStateChanged: (Boolean) -> Unit,
    inflatedView: (MasterPassWebView) -> Unit,
    onWebViewReady: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        AndroidViewBinding(
            factory = LayoutMasterpass3dWebviewBinding::inflate,
            update = {
                masterPassWebView.apply {
                    // The client is replaced on every update pass, so it always captures the
                    // latest onPageLoadingStateChanged. The super calls keep the default
                    // WebViewClient behaviour.
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            onPageLoadingStateChanged(true)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            onPageLoadingStateChanged(false)
                        }
                    }
                    // This can run on every update pass, handing over the same view each time.
                    inflatedView(this)
                }
            },
        )

        // Because the key is Unit, recomposition does not relaunch this effect.
        LaunchedEffect(Unit) {
            onWebViewReady()
        }
    }
}
