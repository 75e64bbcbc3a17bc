/*
 * Builds MainActivity under Robolectric with a paused looper to check that a favourite list
 * created from the hub reaches the server and shows on the lists tab. The user is signed in before
 * the activity exists. The test opens the favourites from the hub row, switches to "My lists" and
 * taps the new-list card, then fills and saves FavoriteAddListFragment. currentFragment, withText
 * and clickable find the current screen, visible text and the view that takes the tap.
 */
package com.velvevex.account.ui.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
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
import shopstub.Routes
import testing.SignedInStart
import testing.tapHubRow
import testing.waitFor

/**
 * A signed-in user opens the favourites from the account hub, taps the new-list card on the lists
 * tab, names the list and saves it: the stand-in server holds the list and the lists tab shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NewFavoriteListTest {

    private val start = SignedInStart()
    /**
     * lateinit, so stop checks isInitialized when a test fails before buildActivity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Runs before the activity is built, so the activity starts already signed in.
     */
    @Before
    fun signIn() = start.signIn()

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aNewListIsSavedAndShownInTheLists() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.your_favorite_list)
        val favorites = waitFor({ "the favourites" }) { currentFragment(activity) as? AccountFavoriteMainFragment }
        withText(favorites.requireView(), "My lists")!!.performClick()
        // The text view itself has no listener; clickable climbs to the card that holds one.
        clickable(waitFor({ "the new-list card" }) { withText(favorites.requireView(), "Create a new list") })!!.performClick()

        val form = waitFor({ "the list form" }) { currentFragment(activity) as? FavoriteAddListFragment }
        // The form must be the tab's own navigation destination, not just some fragment.
        assertEquals(R.id.favoriteAddListFragment, activity.getTabController().selectedDestinationId)
        form.getBinding().nameInput.setText("Winter ideas")
        form.getBinding().saveButton.performClick()

        // The form closes and the lists tab shows the server's new list.
        val back = waitFor({ "the favourites again" }) { currentFragment(activity) as? AccountFavoriteMainFragment }
        waitFor({ "the new list" }) { withText(back.requireView(), "Winter ideas") }
        // The owner is taken from the first non-guest refresh token, the signed-in user whose
        // lists are checked.
        val owner = start.server.shop.refreshTokens.values.first { !it.guest }.owner
        assertTrue(Routes.lists(start.server.shop, owner).any { it["name"] == "Winter ideas" })
    }

    /**
     * Gives null when no tab fragment or primary navigation fragment exists yet, which the waits
     * treat as not ready.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    private fun withText(view: View, text: String): View? = when {
        // Only shown views count, so text on a tab that is not displayed does not match.
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the nearest view, from view up through its parents, that has a click listener, or
     * null when none up to the root does.
     */
    private fun clickable(view: View): View? {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }
}
