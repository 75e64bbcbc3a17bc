package lambdas

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.velvevex.home.ui.home.campaignDetail.CampaignDetailFragment
import com.velvevex.repository.model.entities.home.CampaignDetailEntity

/**
 * LambdaDispatcher's tag 3 (the campaign detail screen's data observer), moved out of
 * `lambdas/LambdaDispatcher.kt`, which stays out of the build with the account list: the
 * server's campaign goes into the screen's binding, and a campaign with a video plays it in the
 * screen's web view.
 */
class LambdaDispatcherCampaignDetail(@JvmField val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return { pair: CampaignDetailEntity ->
                val fragment = target as CampaignDetailFragment
                with(fragment) {
                    getBinding().imgUrl = pair.imgUrl
                    getBinding().text = pair.text
                    getBinding().title = pair.title

                    if (!pair.videoUrl.isNullOrEmpty()) {
                        val url = pair.videoUrl!!
                        val url1 = getBinding().wvVideo.apply {
                            visibility = View.VISIBLE
                            with(this.settings) {
                                javaScriptEnabled = true
                                loadWithOverviewMode = true
                                useWideViewPort = true
                            }
                            // With a WebViewClient set, navigations inside the page load in
                            // this WebView instead of being handed to another app.
                            webViewClient = WebViewClient()
                            webChromeClient = WebChromeClient()
                        }
                        // The initial scale is a percentage. Example: scaleX 1.0 gives 100,
                        // and 1.5 gives 150.
                        val scale = (100 * url1.scaleX).toInt()
                        getBinding().wvVideo.setInitialScale(scale)
                        url1.loadUrl(url)
                        url1.requestFocus()
                    }
                }
            }(value as CampaignDetailEntity)
    }
}
