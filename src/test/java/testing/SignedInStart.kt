package testing

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import app.di.AppComponent
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.SuccessResult
import shopstub.ShopServer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/**
 * What the tests that start MainActivity share: the stand-in server, the store choice saved, and
 * for a signed-in user the demo user's token stored as the app's login stores it.
 */
class SignedInStart(
    /** The stand-in's port (0: a free one); the app's client keeps the address it was built with, so a restart takes it again. */
    private var port: Int = 0
) {
    lateinit var server: ShopServer
    lateinit var component: AppComponent

    /** Starts the stand-in on a fresh database with the store a returning user chose, as a guest. */
    fun startAsGuest() {
        // Robolectric drops what an earlier test left queued on the main looper: a dispatch of Compose's main
        // dispatcher so dropped leaves it marked as scheduled, running nothing more in this JVM. Its callback runs again.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        Handler(Looper.getMainLooper()).post(compose.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(compose) as Runnable)
        TelvoniaDatabase.instance = null
        server = ShopServer.start(port).also { port = it.port }
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store")
            )
        }
    }

    /** Starts the stand-in and signs the demo user in; [beforeStart] runs on the same network source. */
    fun signIn(beforeStart: suspend (NetworkSource) -> Unit = {}) {
        startAsGuest()
        runBlocking {
            val network = NetworkSource(component.createApiClient())
            val login = network.loginSap(LoginSapDto("demo@shop.example", "Demo1234", "magaza-magaza-store"))
            (component.tokenInfoWrapperProvider.get() as TokenInfoWrapper).saveTokenInfo((login as SuccessResult).data)
            beforeStart(network)
        }
    }

    fun stop() {
        // What the test left queued on the main looper runs now: Robolectric drops it after the test, and Compose's
        // main dispatcher, waiting for a dispatch so dropped, would run nothing in the next test of the same JVM.
        idle()
        server.stop()
        System.clearProperty("shop.server.url")
        TelvoniaDatabase.instance = null
    }
}

/** Runs the looper until [value] gives something, for at most 20 seconds. */
fun <T> waitFor(what: () -> String, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    var result = value()
    while (result == null && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(20)
        result = value()
    }
    idle()
    assertTrue("timed out waiting for ${what()}", result != null)
    return result!!
}

/** The texts of the TextViews under [view], in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun idle() {
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
}

/** Taps ACCOUNT on the started activity, scrolls the hub to the row named [rowName] and taps it, as a user would. */
fun tapHubRow(activity: MainActivity, rowName: Int) {
    val hub = openHub(activity)
    val name = hub.getString(rowName)
    val rows = hub.getBinding().itemsRecycler
    val position = waitFor({ "the hub's rows" }) {
        (0 until rows.adapter!!.itemCount).firstOrNull { hub.accountAdapter.collection[it].name == name }
    }
    rows.scrollToPosition(position)
    idle()
    val row = waitFor({ "the row $name" }) { rows.findViewHolderForAdapterPosition(position)?.itemView }
    clickable(row)!!.performClick()
}

/** Taps the account tab once the tabs are up, and gives the hub it shows. */
fun openHub(activity: MainActivity): AccountFragment {
    waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        .findViewById<View>(R.id.menu_account)!!.performClick()
    return waitFor({ "the account hub" }) {
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment
    }
}

/** The first view at or under [view] that has a click listener. */
fun clickable(view: View): View? {
    if (view.hasOnClickListeners()) return view
    if (view is ViewGroup) (0 until view.childCount).forEach { i -> clickable(view.getChildAt(i))?.let { return it } }
    return null
}
