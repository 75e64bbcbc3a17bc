/*
 * Robolectric test that signs out from the account hub with a paused main looper. It signs in,
 * opens the ACCOUNT tab and waits for the hub to show a name. It opens the exit dialog, seeds two
 * preference values and confirms. It then checks the token state, the cleared preferences and that
 * the ACCOUNT tab now leads to the login destination. Setup and teardown match the hub test: sign
 * in before, destroy the activity and stop the fixture after.
 */
package com.velvevex.account.ui

import android.os.Looper
import android.view.View
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import result.SuccessResult
import shopstub.ShopServer
import testing.SignedInStart
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * A signed-in user taps the account hub's exit button and confirms in the dialog: the app is a
 * guest again, and the ACCOUNT tab leads to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LogoutFromHubTest {

    /**
     * Sign-in fixture; its component gives the token provider read after the exit.
     */
    private val start = SignedInStart()
    /**
     * Set in the test; the isInitialized check in teardown covers a failure before it is built.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val component get() = start.component

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Stopped after the activity is destroyed.
        start.stop()
    }

    @Test
    fun confirmingTheExitMakesTheUserAGuest() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        // Kept so the same tab can be tapped again after sign-out.
        val accountTab = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_account)!!

        accountTab.performClick()
        // Non-empty name text shows the signed-in profile has loaded; tapping exit before that
        // would act on a half-built hub.
        val hub = waitFor({ "the account hub" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment)
                ?.takeIf { it.view != null && it.getBinding().shippingView.text.isNotEmpty() }
        }
        // The hub's edit button opens the exit dialog.
        hub.getBinding().editButton.performClick()
        // The dialog lives in the hub's child fragment manager; a non-null view means it is shown
        // and its binding can be used.
        val dialog = waitFor({ "the exit dialog" }) {
            (hub.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } as? SelriViaDialogFragment)?.takeIf { it.view != null }
        }
        // The "prefs" file in private mode (0). The values are seeded just before confirming, so
        // only the sign-out can have removed them; commit writes them synchronously.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0)
        prefs.edit().putString("selected_credit_card_token", "card-1").putString("display_name_for_market", "Moda").commit()
        dialog.binding.positiveButton.performClick()
        // The cast reaches isLogin and tokenLiveData on the concrete wrapper.
        val tokens = component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        // Sign-out is asynchronous, so the test waits for isLogin to turn false before asserting.
        waitFor({ "the sign-out" }) { tokens.takeIf { !it.isLogin() } }
        // After sign-out the app returns to the home destination.
        waitFor({ "the home tab" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.homeFragment } }

        assertFalse(tokens.isLogin())
        // A guest holds no refresh token: null and empty both pass.
        assertTrue(tokens.tokenLiveData.value?.refreshToken.isNullOrEmpty())
        // The signed-out user's picked card and market name are forgotten.
        assertEquals(null, prefs.getString("selected_credit_card_token", null))
        assertEquals(null, prefs.getString("display_name_for_market", null))
        // Tapping ACCOUNT as a guest goes to login instead of the hub.
        accountTab.performClick()
        // submit_button appears only once the login screen's view is inflated.
        waitFor({ "the login screen" }) { activity.findViewById<View>(R.id.submit_button) }
        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
    }
}
