package com.telvonia.v2.embroidery

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmDialog
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeFragment
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.ComposeTaps
import testing.SignedInStart
import testing.idle
import testing.openProductPage
import testing.waitFor

/**
 * From the product page a user personalises an embroidery-eligible product (P1001): the
 * customise sheet takes the text, font and colour, the confirm dialog puts the product into the
 * cart, and the server's cart line carries the embroidery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class EmbroideryFromProductTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    /** Opens the product's link from the start and waits for the product page to show the server's product. */
    private fun openPage(productId: String): ProductDetailFragment = openProductPage(productId) { controller = it }

    /** Runs the semantics action of the first node under [view] that [pick] chooses. */
    private fun act(view: View, what: String, pick: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean, run: (androidx.compose.ui.semantics.SemanticsNode) -> Unit) {
        run(waitFor({ "$what, shown: ${ComposeTaps.texts(view)}" }) { layOut(view); ComposeTaps.nodes(view).firstOrNull(pick) })
        idle()
    }

    /** Measures and lays out the Compose roots under [view]: the host draws no frames, and Compose measures a change that keeps its root's size only when it draws, so the sheet's body (shown once the options load) stays 0 x 0 and its lazy rows compose no items. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    @Test
    fun anEmbroideredProductReachesTheServersCartWithItsText() {
        start.signIn()
        val page = openPage("P1001")
        waitFor({ "the embroidery button" }) { ComposeTaps.tap(page.binding.mainInfoView, "Add embroidery").takeIf { it } }

        val host = page.parentFragmentManager
        val sheet = waitFor({ "the customise sheet" }) { host.fragments.filterIsInstance<EmbroideryCustomizeFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor({ "the server's embroidery options" }) { sheet.viewModel.uiState.value.options }
        val view = sheet.requireView()
        act(view, "the text field", { it.config.getOrNull(SemanticsActions.SetText) != null }) { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ALI")) }
        assertTrue(ComposeTaps.tap(view, "Choose a font"))
        idle()
        val fonts = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        fonts.clickOnItem(fonts.items.indexOfFirst { it.toString() == "Script" })
        idle()
        act(view, "the colour Navy", { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Navy" }) { it.config[SemanticsActions.OnClick].action!!.invoke() }
        act(view, "the add-to-cart button, laid out", { it.size.height > 0 && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Add embroidered product to cart" } }) { it.config[SemanticsActions.OnClick].action!!.invoke() }

        val confirm = waitFor({ "the confirm dialog" }) { host.fragments.filterIsInstance<EmbroideryConfirmDialog>().firstOrNull()?.takeIf { it.view != null } }
        // It prices the product as the sheet and the cart do (399.9 and, with ALI's 50, 449.9) and names the area as the server does.
        val shown = waitFor({ "the confirm dialog's details" }) { layOut(confirm.requireView()); ComposeTaps.texts(confirm.requireView()).takeIf { "Left chest" in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith("399.9") } && shown.any { it.startsWith("449.9") })
        waitFor({ "the confirm dialog's add to cart" }) { layOut(confirm.requireView()); ComposeTaps.tap(confirm.requireView(), "Add to cart").takeIf { it } }

        val line = waitFor({ "the embroidered product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.firstOrNull()
        }
        assertEquals("ALI", line.extras["embroideryString"])
        // The server sends no message with the add: the dialog closes with no empty toast.
        waitFor({ "the confirm dialog closed" }) { host.fragments.none { it is EmbroideryConfirmDialog }.takeIf { it } }
        assertNotEquals("", ShadowToast.getTextOfLatestToast())
    }
}
