/*
 * Starts the App that Robolectric creates, then MainActivity in three situations: no server, a
 * deep link, and a shop under maintenance. The first test checks that App's members are the
 * component's scoped instances. The others begin from SignedInStart's guest start and poll with
 * waitFor until the toast, listing or dialog appears. In finally they tear down the activity and
 * the SignedInStart, so a failure still leaves the next test clean.
 */
package com.velvevex.telvonia

import android.content.Intent
import android.widget.TextView
import app.di.AppComponent
import com.telvonia.v2.plp.ListingFragment
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import shopstub.ShopServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.waitFor

/**
 * The app's start: the manifest names App, Robolectric creates it and runs onCreate, which takes
 * its members from the component and starts the SDKs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun appStartsAndTakesItsMembersFromTheComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        val component = app.generatedComponent() as AppComponent

        // Scoped bindings: the App holds the component's single instances.
        assertSame(component.sharedValues(), app.sharedValues)
        // assertSame, not equals: the component hands out one instance per binding, and App keeps
        // that instance.
        assertSame(component.insiderHelper(), app.insiderHelper)
        assertSame(component.deviceId(), app.deviceId)
        assertTrue(app.deviceId.isNotEmpty())
        // The Facebook manager's focus listener points back at this same application.
        assertSame(app, app.facebookManager.focusChangeListener!!.application)
        assertSame(component, app.generatedComponent())
    }

    @Test
    fun withoutTheServerTheStartShowsItsErrorAsAToast() {
        val start = SignedInStart().apply { startAsGuest() }
        // A server that has gone: its port no longer answers, so the guest token can't be had.
        System.setProperty("shop.server.url", ShopServer.start(0).also { it.stop() }.baseUrl)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val toast = waitFor({ "the error toast" }) {
                // This stays null until a toast with the toast_text view is shown, so waitFor
                // keeps polling.
                ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
            }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong), toast)
        } finally {
            // Pause, stop and destroy follow the lifecycle order; they sit in finally so a failed
            // wait still releases the activity.
            controller.pause().stop().destroy()
            start.stop()
        }
    }

    @Test
    fun aStoreLinkNoTabKnowsOpensThroughTheDeepLinkNavigator() {
        val start = SignedInStart().apply { startAsGuest() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            // Waits for a selected tab so the new intent reaches a running tab host.
            waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
            controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("deeplink", "app://magaza-magaza-store/productList/search/shirt"))
            val listing = waitFor({ "the listing" }) {
                // The safe cast gives null until the tab's primary fragment is a ListingFragment,
                // which keeps waitFor polling.
                activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ListingFragment
            }
            assertEquals("shirt", listing.listingViewModel.listingArguments.searchTerm)
        } finally {
            controller.pause().stop().destroy()
            start.stop()
        }
    }

    @Test
    fun aShopUnderMaintenanceShowsTheMaintenancePage() {
        val start = SignedInStart().apply { startAsGuest() }
        // Set before the activity is built, so its start-up calls already meet the maintenance
        // state.
        start.server.shop.maintenance = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val dialog = waitFor({ "the maintenance page" }) {
                // The dialog is looked up with its class's toString as the tag; the result is null
                // until the dialog is added.
                controller.get().supportFragmentManager.findFragmentByTag(ServerErrorDialog::class.java.toString()) as ServerErrorDialog?
            }
            assertTrue(dialog.dialog?.isShowing == true)
            assertSame(dialog.binding.icon, dialog.requireView().findViewById(R.id.title_icon))
            // The maintenance page cannot be dismissed by the user.
            assertFalse(dialog.isCancelable)
        } finally {
            controller.pause().stop().destroy()
            start.stop()
        }
    }
}
