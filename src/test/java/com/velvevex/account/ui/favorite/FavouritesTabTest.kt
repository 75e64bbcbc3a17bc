package com.velvevex.account.ui.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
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
import testing.openProductPage
import testing.tapHubRow
import testing.waitFor

/** A product put in the favourites from its page shows on the "Favourites" tab of the hub's favourites, without the empty state's text. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class FavouritesTabTest {

    private val start = SignedInStart()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        start.stop()
    }

    @Test
    fun aFavouredProductShowsOnTheFavouritesTab() {
        start.signIn()
        val page = openProductPage("P1001") { controller = it }
        waitFor({ "a size in stock chosen" }) { page.viewModel.barcode() }
        clickable(page.binding.expandedToolbarView.findViewById<View>(R.id.favoriteView)!!)!!.performClick()
        waitFor({ "the product in the user's favourites on the server" }) {
            start.server.shop.favourites.values.flatten().firstOrNull { "P1001" in Shop.strings(it["products"]) }
        }

        val activity = controller!!.get()
        tapHubRow(activity, com.velvevex.account.R.string.your_favorite_list)
        val favorites = waitFor({ "the favourites" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFavoriteMainFragment
        }
        waitFor({ "the product on the Favourites tab" }) { withText(favorites.requireView(), "Cotton Shirt") }
        assertNull(withText(favorites.requireView(), favorites.getString(com.velvevex.account.R.string.favorite_detail_favorite_lists_subtitle)))
    }

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
