package com.telvonia.v2.home.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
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
 * The search as far as the code takes it from the start: the home screen shows its search box, and
 * tapping it gives the home view model's open-search event (which no screen of the first commit
 * takes up yet: nothing routes to the search suggestions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeSearchBoxTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun tappingTheHomeSearchBoxAsksToOpenTheSearch() {
        start.startAsGuest()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val home = waitFor({ "the home screen" }) {
            (activity.getTabController().selectedFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? HomeFragment
        }
        val label = waitFor({ "the search box" }) { home.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown } }
        var opened = false
        home.viewLifecycleOwner.lifecycleScope.launch { home.homeViewModel.openSearchFlow.first(); opened = true }
        idle()

        label.performClick()

        waitFor({ "the open-search event" }) { opened.takeIf { it } }
    }
}
