package com.velvevex.telvonia

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import testing.idle
import testing.SignedInStart

/**
 * The app's start from MainActivity against the shop's stand-in, for a returning user (a store
 * chosen before): the start-up calls (version check, guest token) take the splash away and the tabs
 * come up; a guest's ACCOUNT tab opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        // The database instance is static and outlives earlier tests' apps (and their signed-in
        // token): the app starts on a fresh one, as a guest, with the store chosen on an earlier start.
        start.startAsGuest()
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun startsToItsTabsWithHomeSelected() {
        val activity = start()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.root_splash_container)!!.visibility)
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(View.VISIBLE, bottomNavigation.visibility)
        assertEquals(R.id.menu_home, bottomNavigation.selectedItemId)
        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
    }

    @Test
    fun guestTappingAccountLandsOnLogin() {
        val activity = start()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        bottomNavigation.findViewById<View>(R.id.menu_account)!!.performClick()
        idle()

        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
        assertEquals(R.id.menu_home, bottomNavigation.selectedItemId)
    }

    /** Creates the activity and runs its looper until the guest token has brought up the tabs. */
    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.getTabController().selectedDestinationId == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertTrue("the tabs never came up", activity.getTabController().selectedDestinationId != null)
        return activity
    }
}
