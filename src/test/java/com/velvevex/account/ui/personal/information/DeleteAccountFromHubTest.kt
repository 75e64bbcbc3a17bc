package com.velvevex.account.ui.personal.information

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.tapHubRow
import testing.waitFor

/**
 * A signed-in user opens "my information" from the account hub and confirms the account's
 * deletion: the server no longer knows the user, and the app is signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountFromHubTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun confirmingTheDeletionRemovesTheUserAndSignsOut() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.my_information)
        val screen = waitFor({ "the personal information screen" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountPersonalInformationFragment)?.takeIf { it.view != null }
        }
        screen.getBinding().saveButton.performClick()
        val dialog = waitFor({ "the delete dialog" }) {
            (screen.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } as? SelriViaDialogFragment)?.takeIf { it.view != null }
        }
        dialog.binding.positiveButton.performClick()

        waitFor({ "the user gone from the server" }) { start.server.shop.users.takeIf { !it.containsKey("demo@shop.example") } }
        val tokens = start.component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        waitFor({ "the sign-out" }) { tokens.takeIf { !it.isLogin() } }
    }
}
