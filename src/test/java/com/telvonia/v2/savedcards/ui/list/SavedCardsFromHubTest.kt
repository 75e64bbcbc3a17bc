package com.telvonia.v2.savedcards.ui.list

import android.graphics.Bitmap
import android.graphics.Canvas
import com.masterpass.MasterPassServices
import com.masterpass.data.Card
import com.velvevex.telvonia.MainActivity
import org.junit.After
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopstub.Reply
import shopstub.ShopServer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.masterpass.attributes.MasterPassEditText
import com.velvevex.common.v2.dialog.masterpassotp.MasterPassOtpBottomDialog
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.velvevex.telvonia.R
import testing.ComposeTaps
import testing.SignedInStart
import testing.tapHubRow
import testing.waitFor

/** The signed-in demo user opens "Saved cards" on the account hub: the page lists the server's two saved cards. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SavedCardsFromHubTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn()

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
        MasterPassServices.accounts.clear()
        MasterPassServices.unlinked.clear()
    }

    @Test
    fun theHubsRowListsTheServersCards() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.saved_cards)
        waitFor({ "the saved cards page" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? SavedCreditCardsFragment
        }
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val shown = waitFor({ "the two cards, on ${ComposeTaps.texts(screen)}" }) {
            // Compose measures a changed page (the list's rows) when it is drawn, as a device's frame does.
            screen.draw(frame)
            ComposeTaps.texts(screen).takeIf { "454360******0006" in it && "540061******0004" in it }
        }
        assertTrue(shown.toString(), shown.size >= 2)
    }

    /** A card's delete asks first; on yes the server drops that card. */
    @Test
    fun confirmingACardsDeleteRemovesItOnTheServer() {
        val (screen, frame) = deleteFirstCard()
        // The server drops the card (its log: POST /v1/deleteCard with the first card's token).
        val left = waitFor({ "the server holding one card" }) { start.server.shop.savedCards.values.flatten().takeIf { it.size == 1 } }
        assertEquals("540061******0004", left.single()["cardNumber"])
        waitFor({ "the page listing the card left, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.texts(screen).takeIf { "540061******0004" in it && "454360******0006" !in it }
        }
    }

    /** The server answers the delete with its code 204 and no data: the page lists the card left. */
    @Test
    fun aDeleteAnsweredWithNoDataListsTheCardLeft() {
        start.server.route("POST", "v1/deleteCard") { r ->
            start.server.shop.savedCards.values.forEach { cards -> cards.removeIf { it["cardToken"] == r.s("cardToken") } }
            Reply(200, ShopServer.envelope(204, null, ShopServer.message("The card was deleted.")))
        }
        val (screen, frame) = deleteFirstCard()
        waitFor({ "the page listing the card left, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.texts(screen).takeIf { "540061******0004" in it && "454360******0006" !in it }
        }
    }

    /** A card already gone from the server: its delete, refused, shows the failure on the page. */
    @Test
    fun theServersRefusalOfACardsDeleteIsShownOnThePage() {
        val (screen, frame) = deleteFirstCard { start.server.shop.savedCards.values.forEach { it.clear() } }
        waitFor({ "the page's failure, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.texts(screen).takeIf { "Something went wrong" in it }
        }
    }

    /**
     * The store offers Masterpass and the demo user's phone has a linked wallet account: the page
     * checks the account and lists its cards; a card's delete, confirmed, drops it in the wallet.
     */
    @Test
    fun aLinkedMasterpassAccountsCardsAreListedAndOneDeleted() {
        start.server.shop.masterpassStores += "magaza-magaza-store"
        MasterPassServices.accounts["905550000001"] = mutableListOf(
            Card(name = "Work", maskedPan = "512345******1234", uniqueId = "U1"), Card(name = "Home", maskedPan = "454360******9999", uniqueId = "U2"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.saved_cards)
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val delete = waitFor({ "the wallet's two cards, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.nodes(screen).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete card") == true }
                .takeIf { it.size == 2 && "512345******1234" in ComposeTaps.texts(screen) }
        }
        delete[0].config[SemanticsActions.OnClick].action!!.invoke()
        waitFor({ "the confirmation" }) { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val left = waitFor({ "the wallet holding one card" }) { MasterPassServices.accounts["905550000001"]?.takeIf { it.size == 1 } }
        assertEquals("Home", left.single().name)
        waitFor({ "the page listing the card left, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.texts(screen).takeIf { "454360******9999" in it && "512345******1234" !in it }
        }
    }

    /** A card already gone from the wallet: its delete shows the wallet's error on the page. */
    @Test
    fun theWalletsErrorOnACardsDeleteIsShownOnThePage() {
        start.server.shop.masterpassStores += "magaza-magaza-store"
        MasterPassServices.accounts["905550000001"] = mutableListOf(Card(name = "Work", maskedPan = "512345******1234", uniqueId = "U1"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tapHubRow(controller.get(), com.velvevex.account.R.string.saved_cards)
        val screen = controller.get().window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val delete = waitFor({ "the wallet's card, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.nodes(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete card") == true }
        }
        MasterPassServices.accounts.getValue("905550000001").clear()
        delete.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor({ "the confirmation" }) { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor({ "the wallet's error in a toast" }) {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.takeIf { it == "No card named Work." }
        }
    }

    /**
     * The wallet account exists but is not linked to the shop: "Link" has the wallet send a code and
     * opens the code sheet; once the time runs out the code is sent again, and the new one typed
     * links the account, whose card the page then lists.
     */
    @Test
    fun linkingTheWalletAccountWithItsOneTimeCodeListsItsCards() {
        val sheet = openCodeSheet()
        shadowOf(Looper.getMainLooper()).idleFor(181, TimeUnit.SECONDS)
        waitFor({ "the resend button" }) { drawn(sheet).takeIf { ComposeTaps.tap(it, "Send the code again") } }
        waitFor({ "the time restarted, on ${ComposeTaps.texts(drawn(sheet))}" }) { ComposeTaps.texts(drawn(sheet)).takeIf { "3:00" in it } }
        confirm(sheet, MasterPassServices.codes.getValue("905550000001"))
        waitFor({ "the sheet closed" }) { sheet.takeIf { !it.isAdded } }
        assertEquals("Work", MasterPassServices.accounts["905550000001"]?.single()?.name)
        val screen = controller.get().window.decorView
        waitFor({ "the linked account's card, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
            ComposeTaps.texts(screen).takeIf { "512345******1234" in it }
        }
    }

    /** A wrong code is refused with the app's message for the wallet's error; the account stays unlinked. */
    @Test
    fun aWrongOneTimeCodeIsRefusedWithItsMessage() {
        val sheet = openCodeSheet()
        val wrong = MasterPassServices.codes.getValue("905550000001").map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        confirm(sheet, wrong)
        waitFor({ "the wallet's refusal in a toast" }) {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.takeIf { it == "The one-time code is not valid." }
        }
        assertTrue(sheet.isAdded && "905550000001" !in MasterPassServices.accounts)
    }

    /** The store offers Masterpass and the demo user's wallet account is not linked: "Link" opens the code sheet. */
    /**
     * From the start to the saved cards page, where the first of the two cards' delete is tapped,
     * after [beforeDelete], and confirmed; gives the page and the frame it is drawn on.
     */
    private fun deleteFirstCard(beforeDelete: () -> Unit = {}): Pair<View, Canvas> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.saved_cards)
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val delete = waitFor({ "the cards' delete buttons, on ${ComposeTaps.texts(screen)}" }) {
            screen.draw(frame)
            ComposeTaps.nodes(screen).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete card") == true }.takeIf { it.size == 2 }
        }
        beforeDelete()
        delete[0].config[SemanticsActions.OnClick].action!!.invoke()
        val dialog = waitFor({ "the confirmation" }) { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return screen to frame
    }

    private fun openCodeSheet(): MasterPassOtpBottomDialog {
        start.server.shop.masterpassStores += "magaza-magaza-store"
        MasterPassServices.unlinked["905550000001"] = mutableListOf(Card(name = "Work", maskedPan = "512345******1234", uniqueId = "U1"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tapHubRow(controller.get(), com.velvevex.account.R.string.saved_cards)
        val screen = controller.get().window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        waitFor({ "the Link button, on ${ComposeTaps.texts(screen)}" }) { screen.draw(frame); ComposeTaps.tap(screen, "Link").takeIf { it } }
        val page = controller.get().getTabController().selectedFragment!!.childFragmentManager.primaryNavigationFragment!!
        return waitFor({ "the code sheet" }) { page.parentFragmentManager.fragments.filterIsInstance<MasterPassOtpBottomDialog>().firstOrNull()?.takeIf { it.dialog != null } }
    }

    /** Types [code] into the sheet's code field and taps "Confirm". */
    private fun confirm(sheet: MasterPassOtpBottomDialog, code: String) {
        fun field(view: View): MasterPassEditText? =
            view as? MasterPassEditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        waitFor({ "the code field" }) { field(drawn(sheet)) }.setText(code)
        assertTrue(ComposeTaps.tap(drawn(sheet), "Confirm"))
    }

    /** The sheet's window, drawn so that Compose measures its changes. */
    private fun drawn(sheet: MasterPassOtpBottomDialog): View {
        val window = sheet.dialog!!.window!!.decorView
        if (window.width > 0) window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        return window
    }
}
