/*
 * Runs `MainActivity` for a signed-in user and works the home tab's product carousel through its
 * views. The carousel is found as the inner list of row 1 of the home's widget list, then scrolled
 * until the "Bath Towel" card at position 3 is laid out. Taps on the card's add, count and
 * quantity dialog are checked against the carts the test server holds. `waitFor` polls each step
 * until its lambda gives a non-null value. Each test builds its own activity in `controller`,
 * which teardown destroys.
 */
package com.telvonia.v2.home.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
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
import testing.SignedInStart
import testing.waitFor

/**
 * A signed-in user taps the add of a carousel product's quantity picker on the home tab: the
 * product goes into the user's cart on the stand-in server, and the cart tab's badge counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeCarouselAddToCartTest {

    private val start = SignedInStart()
    /**
     * Set by each test when it builds the activity; teardown reads it only once it is initialized.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn()

    /**
     * Skips the activity's teardown when a test never built it, then stops the start. The pause,
     * stop and destroy calls follow the lifecycle order.
     */
    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aCarouselProductGoesIntoTheCartAndTheBadgeCountsIt() {
        // `setup()` takes the activity through create, start, resume and visible, which begins the
        // home's load.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val carousel = waitFor({ "the home's product carousel" }) {
            // The home list and the carousel inside it share the id `recyclerView`. The adapter
            // check makes sure the outer match is the widget list before row 1's inner list is
            // taken.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                ?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // A position has no view holder until it is laid out, so the list is scrolled to card 3
        // first.
        carousel.scrollToPosition(3)
        val towel = waitFor({ "the towel's card" }) {
            carousel.findViewHolderForAdapterPosition(3)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Bath Towel" }
        }

        towel.findViewById<View>(R.id.quantityAdd)!!.performClick()

        val entries = waitFor({ "the towel in the user's cart on the server" }) {
            // Every cart's entries are flattened, since the test does not look up the user's cart
            // key.
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        assertEquals("P2001", entries.single().code)
        assertEquals(1, entries.single().quantity)
        val badge = waitFor({ "the cart tab's badge" }) {
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.getBadge(R.id.menu_cart)?.takeIf { it.isVisible }
        }
        assertEquals(1, badge.number)
        // The add's answer stops the page's refresh spinner.
        waitFor({ "the home's spinner stopped" }) { activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshHome)?.takeIf { !it.isRefreshing } }
    }

    /** The towel's count, tapped once it is in the cart, opens the quantity dialog; 3 typed there is its count on the server. */
    @Test
    fun aQuantityTypedInTheQuantityDialogBecomesTheCountInTheServersCart() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A local function, so each use finds the card again rather than keeping a view that
        // rebinding may replace.
        fun towel() = towel(activity)
        towel().findViewById<View>(R.id.quantityAdd)!!.performClick()
        // A lambda, so each call reads the server's carts as they are at that moment.
        val entries = { start.server.shop.carts.values.flatMap { it.entries } }
        waitFor({ "the towel in the user's cart on the server" }) { entries().takeIf { it.isNotEmpty() } }

        // Once the first add has landed, the count text starts with "1", and a tap on it opens the
        // quantity dialog.
        waitFor({ "the towel's count" }) { towel().findViewById<TextView>(R.id.quantityText)!!.takeIf { it.text.toString().startsWith("1") } }
            .performClick()
        // Searches depth-first through each fragment's child manager, since the dialog may sit
        // below the tab and navigation hosts rather than in the activity's own manager.
        fun dialogIn(manager: FragmentManager): ProductQuantityInputDialog? = manager.fragments
            .firstNotNullOfOrNull { it as? ProductQuantityInputDialog ?: dialogIn(it.childFragmentManager) }
        // A view must exist before `requireBinding()` can be used.
        val dialog = waitFor({ "the quantity dialog" }) { dialogIn(activity.supportFragmentManager)?.takeIf { it.view != null } }
        dialog.requireBinding().quantityInput.setText("3")
        dialog.requireBinding().button.performClick()

        // The label lists the quantities the server holds, so a timeout shows how far the count
        // got.
        waitFor({ "3 towels in the user's cart on the server, at ${entries().map { it.quantity }}" }) {
            entries().singleOrNull()?.takeIf { it.code == "P2001" && it.quantity == 3 }
        }
    }

    /**
     * Finds the carousel and its "Bath Towel" card the same way as the first test, waiting for
     * each.
     */
    private fun towel(activity: MainActivity): View {
        val carousel = waitFor({ "the home's product carousel" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                ?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        carousel.scrollToPosition(3)
        return waitFor({ "the towel's card" }) {
            carousel.findViewHolderForAdapterPosition(3)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Bath Towel" }
        }
    }

    /** The towel twice in the cart keeps its count when the home loads again (back from another tab): its "+" makes 3 on the server. */
    @Test
    fun aCarouselProductKeepsItsCartCountWhenTheHomeLoadsAgain() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // `null` unless the server holds exactly one entry across all carts.
        val quantity = { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.quantity }
        towel(activity).findViewById<View>(R.id.quantityAdd)!!.performClick()
        waitFor({ "one towel on the server" }) { quantity()?.takeIf { it == 1 } }
        // Waits until the card's add is shown again before the second tap, giving 2 once it lands.
        waitFor({ "the towel's count" }) { towel(activity).findViewById<View>(R.id.quantityAdd)!!.takeIf { it.isShown } }.performClick()
        waitFor({ "two towels on the server" }) { quantity()?.takeIf { it == 2 } }

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // Leaving for the categories tab and coming back makes the home load again.
        tabs.selectedItemId = R.id.menu_categories
        testing.idle()
        tabs.selectedItemId = R.id.menu_home
        // After the reload, the count must start with "2", the quantity already in the cart.
        waitFor({ "the towel's count after the reload" }) { towel(activity).findViewById<TextView>(R.id.quantityText)!!.takeIf { it.text.toString().startsWith("2") } }
        // This add must give 3 on the server, which it does only if the card counted on from 2,
        // not from 0.
        towel(activity).findViewById<View>(R.id.quantityAdd)!!.performClick()
        waitFor({ "three towels on the server, at ${quantity()}" }) { quantity()?.takeIf { it == 3 } }
    }

    /** A tap on the shirt's card opens its product page with the server's data. */
    @Test
    fun aCarouselProductsCardOpensItsPage() {
        // The shirt is card 0 of the carousel.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val carousel = waitFor({ "the home's product carousel" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                ?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        waitFor({ "the shirt's card" }) {
            carousel.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Cotton Shirt" }
        }.performClick()

        val page = waitFor({ "the shirt's page" }) {
            // The selected tab's child fragment manager names the screen now shown as its primary
            // navigation fragment.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailFragment
        }
        // `product()` stays null until the page has the server's product, so the wait ends with
        // it.
        assertEquals("P1001", waitFor({ "the server's product on the page" }) { page.viewModel.product() }.productId)
        // Idles the looper so the page binds the product before its texts are read.
        testing.idle()
        assertTrue("Cotton Shirt" in testing.texts(page.requireView()))
    }
}
