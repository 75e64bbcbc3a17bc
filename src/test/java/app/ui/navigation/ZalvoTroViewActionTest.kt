package app.ui.navigation

import app.zalvotro.ZalvoTroViewDialogArgs
import com.telvonia.v2.zalvotro.WebViewContent
import com.telvonia.v2.zalvotro.ZalvoTroViewArguments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening the in-app web page: the action puts the page's arguments in the bundle that the
 * dialog reads back with its navigation args.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZalvoTroViewActionTest {

    @Test
    fun dialogReadsWhatTheActionCarries() {
        val arguments = ZalvoTroViewArguments(
            title = "Reviews",
            webViewBuilder = { },
            webViewContent = WebViewContent.UrlContent("https://www.shop.example/reviews"),
            pageName = "reviews"
        )
        val action = ZalvoTroViewAction(arguments)

        val read = ZalvoTroViewDialogArgs.fromBundle(action.arguments).zalvoTroViewArguments

        assertEquals(0x7f0a0060, action.actionId)
        assertEquals(WebViewContent.UrlContent("https://www.shop.example/reviews"), read.webViewContent)
        assertEquals("reviews", read.pageName)
    }
}
