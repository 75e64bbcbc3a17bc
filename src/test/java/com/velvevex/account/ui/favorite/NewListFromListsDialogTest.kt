package com.velvevex.account.ui.favorite

import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Routes
import testing.SignedInStart
import testing.clickable
import testing.openProductPage
import testing.texts
import testing.waitFor

/**
 * On a product's page, the lists button opens the favourite lists dialog, whose new-list card opens
 * the list form by its link; the list named and saved there is on the server, and in the dialog once back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NewListFromListsDialogTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theDialogsNewListCardOpensTheFormWhichSavesTheList() {
        start.signIn()
        val page = openProductPage("P1001") { controller = it }
        clickable(page.requireView().findViewById(R.id.favoriteListAddView)!!)!!.performClick()
        val dialog = waitFor({ "the favourite lists dialog" }) {
            (page.childFragmentManager.fragments.firstOrNull { it is FavoriteListDialogFragment } as FavoriteListDialogFragment?)?.takeIf { it.view != null }
        }
        dialog.binding.cardView.performClick()

        val activity = controller.get()
        val form = waitFor({ "the list form" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? FavoriteAddListFragment)?.takeIf { it.view != null }
        }
        form.getBinding().nameInput.setText("Gifts")
        form.getBinding().saveButton.performClick()

        val owner = start.server.shop.refreshTokens.values.first { !it.guest }.owner
        waitFor({ "the list Gifts on the server" }) { Routes.lists(start.server.shop, owner).firstOrNull { it["name"] == "Gifts" } }
        // A new list beside the user's first one, not the first one renamed.
        assertEquals(2, Routes.lists(start.server.shop, owner).size)
        // Back on the page, the dialog lists it (its view was made again; what it observes is the dialog's).
        waitFor({ "the dialog listing Gifts" }) {
            (page.childFragmentManager.fragments.firstOrNull { it is FavoriteListDialogFragment } as FavoriteListDialogFragment?)?.view?.let { texts(it) }?.takeIf { "Gifts" in it }
        }
    }
}
