/*
 * Drives MainActivity under Robolectric from the bottom navigation into the address list, and
 * checks the list against one address put on the test server before the activity exists. With the
 * looper paused, each step goes through waitFor. Its block gives null until the awaited fragment
 * or view is there, and the result is then used as non-null. currentFragment names the screen on
 * top of the selected tab, and the casts test it.
 */
package com.velvevex.account.ui.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.address.list.AccountAddresFragment
import com.velvevex.repository.model.dto.AddAdressDto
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
import testing.clickable
import testing.texts
import testing.tapHubRow
import androidx.databinding.DataBindingUtil
import app.ui.binding.AddressEditBindingBase
import java.util.concurrent.TimeUnit

/**
 * A signed-in user opens the address book from the account hub's address row: the real address
 * list shows the addresses the stand-in server holds for the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AddressBookTest {

    /**
     * JUnit builds a new test instance for each test method, so each test signs in and sets up its
     * own server data.
     */
    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private val component get() = start.component

    @Before
    fun signIn() {
        // This block runs before the activity is built, so the list's first load already sees the
        // address.
        start.signIn { network ->
            // One address already on the server for the user.
            val saved = network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
                phone = "5321234567", content = "Market Street 1, flat 2", storeId = "magaza-magaza-store"))
            assertTrue(saved.toString(), saved is SuccessResult)
        }
    }

    @After
    fun stop() {
        // The controller is set only inside a test, so this line is skipped when a test fails
        // before building the activity. The activity is wound down before the server stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun addressRowOpensTheServersAddresses() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A selected destination means the tabs are set up, so the account tab's click below is
        // not lost.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        val rowName = hub.getString(com.velvevex.account.R.string.address_information)
        // Only rows the recycler has laid out are searched. A row not yet bound makes the block
        // give null, and the wait goes on.
        val row = waitFor({ "the address row" }) {
            val rows = hub.getBinding().itemsRecycler
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { rowName in texts(it) }
        }

        clickable(row)!!.performClick()
        // The label reads the selected destination's resource name when it is built, to show where
        // navigation stopped.
        val book = waitFor({ "the address book, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            currentFragment(activity) as? AccountAddresFragment
        }
        val list: RecyclerView = waitFor({ "the addresses" }) {
            // An empty recycler gives null, so the wait lasts until the server's address has been
            // loaded and laid out.
            book.getBinding().addressRecycler.takeIf { it.childCount > 0 }
        }

        assertEquals(R.id.addressListFragment, activity.getTabController().selectedDestinationId)
        // Exactly one item: the address added in signIn, shown once.
        assertEquals(1, list.adapter!!.itemCount)
        val shown = texts(list.getChildAt(0))
        assertTrue(shown.toString(), "Home" in shown)
        // A prefix match, because the row's text may carry more after the address line.
        assertTrue(shown.toString(), shown.any { it.startsWith("Market Street 1, flat 2") })
    }

    @Test
    fun anAddressWithoutAnEmailHasNoEmailLine() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.address_information)
        val book = waitFor({ "the address book" }) { currentFragment(activity) as? AccountAddresFragment }
        val row = waitFor({ "the address" }) { book.getBinding().addressRecycler.getChildAt(0) }
        // The address was built without an email. The row's binding, fetched from its root view,
        // must have nameView hidden.
        assertEquals(View.GONE, DataBindingUtil.getBinding<AddressEditBindingBase>(row)!!.nameView.visibility)
    }

    /**
     * Null at any missing step, such as before a tab is selected or while its navigation host has
     * no primary fragment.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
