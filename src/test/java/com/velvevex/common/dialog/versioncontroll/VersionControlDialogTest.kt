/*
 * Starts MainActivity under Robolectric against the server that SignedInStart runs, with the
 * version fields of start.server.shop set before the activity is built so that the start-up check
 * reads them. dialog() builds the activity and returns the update dialog once the fragment manager
 * holds it and it is showing. The tests that expect no dialog build the activity themselves and
 * wait for the tabs instead. Every test sets controller, and stopApp tears the activity down
 * before it stops the server.
 */
package com.velvevex.common.dialog.versioncontroll

import android.view.View
import app.ui.binding2.VersionControlItemBinding
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The start-up version check: when the shop's stand-in asks for a newer app than this one
 * (1.1.84), MainActivity shows the update dialog with the server's text; below the server's
 * minimum the update is forced (no "Later"); at the current version no dialog comes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class VersionControlDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own SignedInStart and its
     * own server state.
     */
    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() = start.startAsGuest()

    @After
    fun stopApp() {
        // The isInitialized guard keeps teardown from throwing if a test failed before it built
        // the activity. The activity is destroyed before the server stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aMinimumAboveThisVersionForcesTheUpdate() {
        // Only the minimum is raised: 1.2.0 is above 1.1.84, so the update becomes mandatory.
        start.server.shop.minVersion = "1.2.0"
        val dialog = dialog()

        val binding = dialog.binding as VersionControlItemBinding
        assertEquals("Update", binding.titleView.text.toString())
        assertEquals("A new version is available.", binding.subtitleView.text.toString())
        // In the optional case this button is the one labelled "Later". Hiding it and making the
        // dialog not cancelable leaves no way past the dialog except updating.
        assertEquals(View.GONE, dialog.binding.positiveButton.visibility)
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun aNewerVersionAboveTheMinimumCanWait() {
        // The latest version is newer, but the minimum is left as it was, so the update is offered
        // and not forced.
        start.server.shop.latestVersion = "1.2.0"
        val dialog = dialog()

        assertEquals("Later", dialog.binding.positiveButton.text.toString())
        dialog.binding.positiveButton.performClick()
        // The dismissal is a fragment transaction on the main looper, which in PAUSED mode runs
        // only when the looper is idled.
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theCurrentVersionShowsNoDialog() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A selected tab means start-up has reached the tabs before the test checks that no dialog
        // came.
        waitFor({ "the tabs" }) { controller.get().getTabController().selectedDestinationId }

        // The tag is the class's toString(), so this lookup finds the dialog only if the app shows
        // it under that same tag.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(VersionControllDialogFragment::class.java.toString()))
    }

    @Test
    fun aShorterVersionNoNewerThanThisOneShowsNoDialog() {
        // The test expects "1.1" to rank below 1.1.84: the first two parts match, and the missing
        // third part must not count as newer than 84.
        start.server.shop.latestVersion = "1.1"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor({ "the tabs" }) { controller.get().getTabController().selectedDestinationId }

        assertNull(controller.get().supportFragmentManager.findFragmentByTag(VersionControllDialogFragment::class.java.toString()))
    }

    /** Starts the app and waits for the update dialog the version check shows. */
    private fun dialog(): VersionControllDialogFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = waitFor({ "the update dialog" }) {
            controller.get().supportFragmentManager
                .findFragmentByTag(VersionControllDialogFragment::class.java.toString()) as VersionControllDialogFragment?
        }
        // Being held by the fragment manager is not enough; the dialog's window must also be
        // showing.
        assertTrue("the dialog is not showing", dialog.dialog?.isShowing == true)
        return dialog
    }
}
