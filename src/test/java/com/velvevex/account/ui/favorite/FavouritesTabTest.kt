/*
 * Drives MainActivity under Robolectric with a paused looper to check the favourites round trip
 * between a product page, the server's shop state and the hub's favourites screen. The first test
 * signs in, favours P1001 from its page and waits for the server to record it. It then opens the
 * favourites from the hub and looks for the product's name on screen. The second test runs the
 * first as its setup, removes the product through the confirmation dialog, and reopens the
 * favourites to check it stays gone. Both tests find on-screen text with withText.
 */
package com.velvevex.account.ui.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Shop
import testing.SignedInStart
import testing.clickable
import testing.idle
import testing.openProductPage
import testing.tapHubRow
import testing.waitFor

/** A product put in the favourites from its page shows on the "Favourites" tab of the hub's favourites, without the empty state's text. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class FavouritesTabTest {

    /**
     * Holds the sign-in and the server whose shop state the waits below read; it is stopped last
     * in stop.
     */
    private val start = SignedInStart()
    /**
     * Nullable because it is only set inside openProductPage's callback, so stop still stops start
     * when a test fails before an activity exists.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // Takes the activity down through pause, stop and destroy before the start is stopped.
        controller?.pause()?.stop()?.destroy()
        start.stop()
    }

    @Test
    fun aFavouredProductShowsOnTheFavouritesTab() {
        start.signIn()
        val page = openProductPage("P1001") { controller = it }
        // The favourite button is only tapped once the view model gives a barcode, that is, once a
        // size in stock is chosen.
        waitFor({ "a size in stock chosen" }) { page.viewModel.barcode() }
        clickable(page.binding.expandedToolbarView.findViewById<View>(R.id.favoriteView)!!)!!.performClick()
        waitFor({ "the product in the user's favourites on the server" }) {
            // Every user's lists are flattened together, so the wait ends as soon as any list's
            // "products" strings contain P1001.
            start.server.shop.favourites.values.flatten().firstOrNull { "P1001" in Shop.strings(it["products"]) }
        }

        val activity = controller!!.get()
        tapHubRow(activity, com.velvevex.account.R.string.your_favorite_list)
        val favorites = waitFor({ "the favourites" }) {
            // The favourites screen is the primary navigation fragment of the selected tab; as?
            // gives null for any other screen, so the wait keeps polling.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFavoriteMainFragment
        }
        waitFor({ "the product on the Favourites tab" }) { withText(favorites.requireView(), "Cotton Shirt") }
        // The empty state's subtitle must not be shown at the same time as the product.
        assertNull(withText(favorites.requireView(), favorites.getString(com.velvevex.account.R.string.favorite_detail_favorite_lists_subtitle)))
    }

    /** A product removed on the Favourites tab (confirmed) is not there when the favourites are opened again. */
    @Test
    fun aProductRemovedFromTheFavouritesTabStaysRemoved() {
        // Leaves the favourites open with the product listed and controller set.
        aFavouredProductShowsOnTheFavouritesTab()
        val activity = controller!!.get()
        // A hard cast, because the first test has just left the favourites as the current screen.
        val favorites = activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as AccountFavoriteMainFragment
        // Remove and its confirmation are looked for in the first detail fragment only.
        val liked = favorites.childFragmentManager.fragments.filterIsInstance<AccountFavoriteDetailFragment>().first()
        clickable(withText(liked.requireView(), "Remove")!!)!!.performClick()
        idle()
        val dialog = waitFor({ "the confirmation" }) { liked.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } }
        withText(dialog.requireView(), liked.getString(com.velvevex.account.R.string.general_delete))!!.performClick()
        waitFor({ "the product off the user's favourites on the server" }) {
            // takeIf passes only when no list holds P1001, so the wait ends once the removal
            // reaches the server; a user with no lists left also passes.
            start.server.shop.favourites.values.flatten().takeIf { lists -> lists.none { "P1001" in Shop.strings(it["products"]) } }
        }

        // Back leaves the favourites, so that the hub row below opens them afresh.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tapHubRow(activity, com.velvevex.account.R.string.your_favorite_list)
        val again = waitFor({ "the favourites again" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFavoriteMainFragment)?.takeIf { it !== favorites }
        }
        // Only a detail fragment whose view exists has items to read.
        val page = waitFor({ "the Favourites tab" }) { again.childFragmentManager.fragments.filterIsInstance<AccountFavoriteDetailFragment>().firstOrNull { it.view != null } }
        val items = waitFor({ "the Favourites tab's products" }) { page.viewModel.favoriteItems.value }
        // An empty list, not null, is what the wait above returns once the items are loaded.
        assertEquals(emptyList<Any>(), items)
        assertNull(withText(again.requireView(), "Cotton Shirt"))
    }

    /**
     * Searches depth first in child order and returns the first shown TextView whose text equals
     * text exactly. For example, a hidden "Cotton Shirt" is skipped and the search moves on to the
     * next child.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
