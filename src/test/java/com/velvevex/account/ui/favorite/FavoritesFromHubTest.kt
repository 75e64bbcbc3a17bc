package com.velvevex.account.ui.favorite

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.waitFor

/**
 * A signed-in user taps the favourites row of the account hub: the hub's link opens the
 * favourites destination of the account tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class FavoritesFromHubTest {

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
    fun favoritesRowOpensTheFavorites() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment
        }
        val rowName = hub.getString(com.velvevex.account.R.string.your_favorite_list)
        val rows = hub.getBinding().itemsRecycler
        val position = waitFor({ "the hub's rows" }) {
            (0 until rows.adapter!!.itemCount).firstOrNull { hub.accountAdapter.collection[it].name == rowName }
        }
        rows.scrollToPosition(position)
        idle()
        val row = waitFor({ "the favourites row" }) { rows.findViewHolderForAdapterPosition(position)?.itemView }

        clickable(row)!!.performClick()
        idle()

        assertEquals(R.id.accountFavoriteMainFragment, waitFor({ "the favourites" }) {
            activity.getTabController().selectedDestinationId.takeIf { it == R.id.accountFavoriteMainFragment }
        })
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> clickable(view.getChildAt(i))?.let { return it } }
        return null
    }
}
