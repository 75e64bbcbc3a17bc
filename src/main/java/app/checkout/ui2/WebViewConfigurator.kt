/*
 * Runs one of three actions picked by kind. Kind 0 only checks that the value is a
 * MasterPassCardItem, kind 1 turns on JavaScript, wide viewport, DOM storage and overview mode for
 * a WebView, and any other kind returns the value cast to VariantItem.
 */
package app.checkout.ui2

import android.webkit.WebView
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import payment.masterpass.MasterPassCardItem

class WebViewConfigurator(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as MasterPassCardItem
            Unit
        }
        1 -> {
            val webView = value as WebView
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            // Initial scale is given in percent, so a scaleX of 1.0 gives 100.
            webView.setInitialScale((webView.scaleX * 100).toInt())
            Unit
        }
        else -> value as VariantItem
    }
}
