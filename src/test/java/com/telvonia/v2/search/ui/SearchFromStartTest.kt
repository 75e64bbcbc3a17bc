package com.telvonia.v2.search.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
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
 * The search from the start: tapping the home screen's search box opens the search screen by its
 * link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SearchFromStartTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun tappingTheHomeSearchBoxOpensTheSearch() {
        start.startAsGuest()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = waitFor({ "the home screen" }) {
            (activity.getTabController().selectedFragment as? NavHostFragment)
                ?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        val label = waitFor({ "the search box" }) {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown }
        }
        idle()

        label.performClick()

        waitFor({ "the search screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment }
    }
}
