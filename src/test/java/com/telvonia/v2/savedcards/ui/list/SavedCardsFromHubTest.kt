package com.telvonia.v2.savedcards.ui.list

import android.graphics.Bitmap
import android.graphics.Canvas
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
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
}
