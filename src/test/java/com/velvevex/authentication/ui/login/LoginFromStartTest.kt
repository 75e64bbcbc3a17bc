package com.velvevex.authentication.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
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
import org.robolectric.shadows.ShadowToast
import shopstub.ShopServer
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Signing in from the app's start: a returning guest taps the ACCOUNT tab, gets the login screen,
 * types the e-mail and password of a user the stand-in server knows and taps "Log in".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LoginFromStartTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>

    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        // A fresh database (no token of an earlier test), then the store a returning user chose.
        val database = component.databaseProvider.get()
        thread { database.clearAllTables() }.join()
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store")
            )
        }
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun guestSignsInFromTheAccountTabAndLeavesTheLoginScreen() {
        val activity = openLogin()

        signIn(activity, "demo@shop.example", "Demo1234")
        idleUntil { activity.getTabController().selectedDestinationId != R.id.loginFragment }

        assertTrue(component.tokenInfoWrapperProvider.get().isLogin())
        // NORMAL_OPEN: the login screen is popped and the home tab shows, with its bottom bar.
        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation)!!.visibility)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = openLogin()

        signIn(activity, "demo@shop.example", "wrong-password")
        idleUntil { ShadowToast.getLatestToast() != null }

        assertEquals("The e-mail address or password is wrong.", toastText())
        assertFalse(component.tokenInfoWrapperProvider.get().isLogin())
        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
    }

    @Test
    fun theGoogleAndFacebookButtonsStartTheirSignInsAndTheLoginScreenStays() {
        val activity = openLogin()
        idleUntil { activity.findViewById<View>(R.id.button_facebook_login)?.isShown == true }

        // Google's client builds its sign-in intent (it reads Play services' version from the
        // manifest); Facebook's login starts its activity, which brings nothing back here.
        activity.findViewById<View>(R.id.button_google_login)!!.performClick()
        activity.findViewById<View>(R.id.button_facebook_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
        assertFalse(component.tokenInfoWrapperProvider.get().isLogin())
    }

    /** Starts the app to its tabs and taps ACCOUNT as a guest, which opens the login screen. */
    private fun openLogin(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.getTabController().selectedDestinationId != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.submit_button) != null }
        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
        return activity
    }

    private fun signIn(activity: MainActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.email_input)!!.setText(email)
        activity.findViewById<EditText>(R.id.password_input)!!.setText(password)
        activity.findViewById<View>(R.id.submit_button)!!.performClick()
    }

    /** The message of the latest toast (the app's toasts carry it in their own view). */
    private fun toastText(): String? {
        val toast = ShadowToast.getLatestToast()
        val texts = mutableListOf<String>()
        fun collect(view: View?) {
            when (view) {
                is TextView -> if (view.text.isNotEmpty()) texts.add(view.text.toString())
                is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
        }
        collect(toast.view)
        return texts.firstOrNull() ?: ShadowToast.getTextOfLatestToast()
    }

    /** Runs the main looper with the clock moving on in real time until [done] or 20 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
