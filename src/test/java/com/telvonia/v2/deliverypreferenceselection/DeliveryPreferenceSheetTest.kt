/*
 * Runs MainActivity from its entrance screen under a paused Robolectric looper, against a
 * ShopServer started for each test, and walks the delivery preference sheet. It covers the offered
 * delivery types, the saved-address page, the city/town/district picker, the device-location path
 * with shadowed LocationManager and Geocoder, and the market pickup tab. Each test starts with
 * cleared database tables. Tests that need a signed-in user save a token over NetworkSource before
 * the activity is built. Results are read from the component's store info wrapper and from the
 * home tab's WidgetItemAdapter. Helpers find fragments, tap picker rows, approve the market change
 * dialog and switch the sheet's tabs.
 */
package com.telvonia.v2.deliverypreferenceselection

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.velvevex.repository.domain.lorveria.selection.LorveRiaType
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.ShopServer
import testing.waitFor
import kotlin.concurrent.thread
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
import app.model.address.AddressItem
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.runBlocking
import result.SuccessResult
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.telvonia.v2.locationpermissionpopup.LocationPermissionDialog
import com.velvevex.repository.v2.addressoperations.domain.LocationAddressResolver
import app.checkout.state.ContentStatus
import app.delivery.DeliveryToAddressStatusViewState
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketFragment
import testing.tapHubRow
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * A new user taps the entrance's market choice: the delivery preference sheet opens over the
 * entrance (the pinned global action 0x7f0a005b), its view model offers the ways of delivery the
 * stand-in's pickup mode allows, and closing it leaves the user on the entrance with no store chosen.
 * Its address page's "Select from list" opens the city/town/district picker, whose chosen district's
 * market becomes the app's store, and so does the market of the district the device's location lies in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeliveryPreferenceSheetTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * A getter, so each use asks the running application for its generated component again.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        // Set before any activity is built, so the app's calls made during launch go to this
        // test's server.
        System.setProperty("shop.server.url", server.baseUrl)
        val database = component.databaseProvider.get()
        // Room does not allow clearAllTables on the main thread, so it runs on a new thread, and
        // join waits for it to finish before the test starts.
        thread { database.clearAllTables() }.join()
    }

    @After
    fun stopServer() {
        // Only tests that built an activity have a controller. The activity is torn down before
        // the server stops and the property is cleared.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun theEntrancesMarketChoiceOpensTheSheet() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        // waitFor returns the primary button only once it is both shown and enabled, and the click
        // goes to that button.
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()

        val splashNav = Navigation.findNavController(activity, R.id.fragment)
        // The splash NavController reaches the sheet's destination once the click has navigated.
        waitFor({ "the sheet" }) { splashNav.currentDestination?.id?.takeIf { it == R.id.screenLorveRiaSelection } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // single() fails the test if the host holds no sheet or more than one.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().single()
        assertTrue(sheet.requireDialog().isShowing)

        // The stand-in has no market pickup, so only delivery to an address is offered.
        val viewModel = ViewModelProvider(sheet)[LorveRiaViewModel::class.java]
        // The preferences arrive after the sheet opens, so the wait goes past loading and for a
        // non-empty list.
        val state = waitFor({ "the delivery preferences" }) { viewModel.state.value.takeIf { !it.isLoading && it.deliveryPreferences.isNotEmpty() } }
        assertEquals(listOf(LorveRiaType.DELIVERY_TO_ADDRESS), state.deliveryPreferences)
        assertFalse(state.pickUpMarketMode)

        sheet.requireView().findViewById<Button>(R.id.closeButton)!!.performClick()
        waitFor({ "the entrance again" }) { splashNav.currentDestination?.id?.takeIf { it == R.id.entranceFragment } }
        assertTrue(host.childFragmentManager.fragments.none { it is LorveRiaSelectionFragment })
        // Null store info shows that closing the sheet chose no store.
        assertNull(component.storeInfoWrapperProvider.get().storeInfoData.value)
    }

    /**
     * A signed-in user with no store yet, whose saved address lies in Kizilay (Ankara / Cankaya),
     * opens the delivery preference sheet from the entrance and taps that address on its
     * delivery-to-address page: the market the address belongs to becomes the app's store, the
     * entrance gives way to the tabs, and the home tab shows the stand-in's market home page.
     */
    @Test
    fun theAddressChosenOnTheSheetBecomesTheHomeTabsStore() {
        // Signs in and adds an address through a direct NetworkSource before the activity starts,
        // so the app finds a token and a saved address at launch. The SuccessResult cast fails the
        // test if login did not succeed.
        runBlocking {
            val network = NetworkSource(component.createApiClient())
            val login = network.loginSap(LoginSapDto("demo@shop.example", "Demo1234", "magaza-magaza-store"))
            (component.tokenInfoWrapperProvider.get() as TokenInfoWrapper).saveTokenInfo((login as SuccessResult).data)
            network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo", phone = "5321234567",
                content = "Ataturk Blv. 3", city = "06", town = "0601", district = "060101"))
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }

        // The page counts only once its view exists, because its rows are read from that view
        // next.
        val page = waitFor({ "the address page" }) { sheet.childFragmentManager.fragments.filterIsInstance<DeliveryToAddressFragment>().singleOrNull()?.takeIf { it.view != null } }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Finds the first AddressItem among the adapter's items. A result of -1 means it is not
        // loaded yet and keeps the wait going.
        val position = waitFor({ "the saved address's row" }) { page.adapter?.items?.indexOfFirst { it is AddressItem }?.takeIf { it >= 0 } }
        // Scrolling first gets the row laid out, so its view holder exists to be clicked.
        rows.scrollToPosition(position)
        waitFor({ "the row's view" }) { rows.findViewHolderForAdapterPosition(position)?.itemView }.performClick()

        // The home list is recognised by a non-empty WidgetItemAdapter, not by id alone, since the
        // address page and the picker also use R.id.recyclerView.
        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && (it.adapter as WidgetItemAdapter).getCurrentList().isNotEmpty() }
        }
        assertEquals("market-ank01-store", component.storeInfoWrapperProvider.get().getSelectedStoreId())
        assertEquals(listOf("Market deals"), (list.adapter as WidgetItemAdapter).getCurrentList().mapNotNull { it.widgetHeader?.title })
    }

    /**
     * Waits until the picker's list shows a row whose ltvText equals name, then clicks that row.
     * Only laid-out children are searched, so a row scrolled out of view is not found.
     */
    private fun tapRow(picker: LansaTixDialogFragment, name: String) {
        waitFor({ "the picker's row $name" }) {
            // A picker with no view yet yields null, which keeps waitFor polling.
            val list = picker.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@waitFor null
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.ltvText)?.text == name }
        }.performClick()
    }

    @Test
    fun theChosenDistrictsMarketBecomesTheHomeTabsStore() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        waitFor({ "the address page's select from list" }) { sheet.view?.findViewById<Button>(R.id.button1)?.takeIf { it.isShown } }.performClick()
        // The picker is a dialog held by the host's fragment manager, next to the sheet rather
        // than inside it.
        val picker = waitFor({ "the picker" }) { host.childFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        // City, then town. Each tap moves the picker to the next level, whose names the following
        // tapRow waits for.
        tapRow(picker, "Istanbul")
        tapRow(picker, "Kadikoy")
        // The picker lists the districts a market delivers to: Kadikoy's Fenerbahce has none.
        val districts = waitFor({ "Kadikoy's districts" }) {
            // Collects the shown district names and waits until Moda is among them, so the list is
            // Kadikoy's district level.
            picker.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.ltvText)?.text?.toString() } }?.takeIf { "Moda" in it }
        }
        // On failure, the message lists the districts that were shown.
        assertTrue(districts.toString(), "Fenerbahce" !in districts)
        tapRow(picker, "Moda")

        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && (it.adapter as WidgetItemAdapter).getCurrentList().isNotEmpty() }
        }
        // Moda's market becomes the store, not the Ankara market from the saved-address test.
        assertEquals("market-ist01-store", component.storeInfoWrapperProvider.get().getSelectedStoreId())
        assertEquals(listOf("Market deals"), (list.adapter as WidgetItemAdapter).getCurrentList().mapNotNull { it.widgetHeader?.title })
    }

    /**
     * "Use my location" on the address page: the location prompt asks for the permission, the
     * device's last location (Kizilay, as its geocoder names it) goes to the server, which places it
     * in its district, and the district's market becomes the app's store.
     */
    @Test
    fun useMyLocationMakesTheMarketOfTheDevicesDistrictTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // Location services and the GPS provider are switched on, and a last location is set,
        // before launch. The app can read it once permission is granted.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.92; longitude = 32.85; time = System.currentTimeMillis() })

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        val page = waitFor({ "the address page" }) { sheet.childFragmentManager.fragments.filterIsInstance<DeliveryToAddressFragment>().singleOrNull()?.takeIf { it.view != null } }
        // The device's geocoder names the place.
        val geocoder = LocationAddressResolver::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(page.viewModel.addressUseCase) as Geocoder
        // From here, a reverse lookup returns this Ankara / Cankaya / Kizilay address.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.ROOT).apply { adminArea = "Ankara"; subAdminArea = "Cankaya"; subLocality = "Kizilay" }))

        // This R.id.button is the page's use-my-location button. The prompt's own button, clicked
        // next, uses the same id inside the prompt's view.
        page.requireView().findViewById<View>(R.id.button)!!.performClick()
        // The prompt is a child fragment of the page, and it counts only once its view exists.
        val prompt = waitFor({ "the location prompt" }) { page.childFragmentManager.fragments.filterIsInstance<LocationPermissionDialog>().singleOrNull()?.view }
        prompt.findViewById<View>(R.id.button)!!.performClick()
        // lastRequestedPermission is non-null once the app has asked. Its request code and
        // permissions are passed back below.
        val request = waitFor({ "the permission request" }) { shadowOf(activity).lastRequestedPermission }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The test grants the permissions in the shadow and calls onRequestPermissionsResult by
        // hand, playing the system's answer to the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && (it.adapter as WidgetItemAdapter).getCurrentList().isNotEmpty() }
        }
        assertEquals("market-ank01-store", component.storeInfoWrapperProvider.get().getSelectedStoreId())
        assertEquals(listOf("Market deals"), (list.adapter as WidgetItemAdapter).getCurrentList().mapNotNull { it.widgetHeader?.title })
    }

    /** With no location known to the device, "use my location" ends its loading and the page shows again. */
    @Test
    fun useMyLocationWithNoKnownLocationShowsThePageAgain() {
        val app = RuntimeEnvironment.getApplication()
        // No simulateLocation here, so the device has no last location to give.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply { setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        // The permissions are granted before launch, so this test has no prompt to answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the entrance" }) { activity.findViewById<View>(R.id.root_splash_container)!!.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        val page = waitFor({ "the address page" }) { sheet.childFragmentManager.fragments.filterIsInstance<DeliveryToAddressFragment>().singleOrNull()?.takeIf { it.view != null } }
        page.requireView().findViewById<View>(R.id.button)!!.performClick()
        val loading = page.requireView().findViewById<View>(R.id.deliveryToAddressLoading)!!
        // Checked right after the click without idling, so the loading is seen before the location
        // result can hide it.
        assertTrue(loading.isShown)
        // The loading must end with GONE even though no location was found.
        waitFor({ "the loading's end" }) { loading.takeIf { it.visibility == View.GONE } }
    }

    /** A geocoder that fails (e.g. no network) ends "use my location"'s loading as well. */
    @Test
    fun useMyLocationWhenTheGeocoderFailsShowsThePageAgain() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.92; longitude = 32.85; time = System.currentTimeMillis() })
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the entrance" }) { activity.findViewById<View>(R.id.root_splash_container)!!.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        val page = waitFor({ "the address page" }) { sheet.childFragmentManager.fragments.filterIsInstance<DeliveryToAddressFragment>().singleOrNull()?.takeIf { it.view != null } }
        val geocoder = LocationAddressResolver::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(page.viewModel.addressUseCase) as Geocoder
        // From here, every geocoder lookup fails with this message.
        shadowOf(geocoder).setErrorMessage("Service not available")
        // Waits until the page's own loading has reached ContentStatus, so the loading seen after
        // the click belongs to use-my-location.
        waitFor({ "the page's rows" }) { (page.viewModel.events.value as DeliveryToAddressStatusViewState?)?.takeIf { it.status == ContentStatus } }
        page.requireView().findViewById<View>(R.id.button)!!.performClick()
        val loading = page.requireView().findViewById<View>(R.id.deliveryToAddressLoading)!!
        assertTrue(loading.isShown)
        // The loading must also end when the geocoder fails.
        waitFor({ "the loading's end" }) { loading.takeIf { it.visibility == View.GONE } }
    }

    /**
     * Depth first: each fragment is listed before its children, which are listed before its next
     * sibling.
     */
    private fun fragmentsIn(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragmentsIn(it.childFragmentManager) }

    /** The home tab's market change approval, answered "yes". */
    private fun approveMarketChange(activity: MainActivity) =
        waitFor({ "the market change approval" }) { fragmentsIn(activity.supportFragmentManager).filterIsInstance<SelriViaDialogFragment>().firstOrNull { it.view != null } }
            .binding.positiveButton.performClick()

    /**
     * Once a market is the store, the signed-in user's account hub's "delivery area and market" row takes the user
     * to the home tab, which opens the sheet: the stand-in hands out orders at that market, so the
     * sheet offers its market pickup page too: a pickup point of another market chosen there (the
     * home tab asks first) makes that market the store, in pickup, and a district chosen on the
     * address page makes its market the store again, with delivery.
     */
    @Test
    fun theHomeTabsSheetOffersMarketPickupAndSwitchesTheStore() {
        // Only signs in here; no address is added, so the sheet's address page has no saved
        // address to offer.
        runBlocking {
            val login = NetworkSource(component.createApiClient()).loginSap(LoginSapDto("demo@shop.example", "Demo1234", "magaza-magaza-store"))
            (component.tokenInfoWrapperProvider.get() as TokenInfoWrapper).saveTokenInfo((login as SuccessResult).data)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val first = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        waitFor({ "the address page's select from list" }) { first.view?.findViewById<Button>(R.id.button1)?.takeIf { it.isShown } }.performClick()
        val firstPicker = waitFor({ "the picker" }) { host.childFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        tapRow(firstPicker, "Ankara"); tapRow(firstPicker, "Cankaya"); tapRow(firstPicker, "Kizilay")
        // The first store is saved before the sheet closes, so the home tab opened from the hub
        // starts with a chosen market.
        waitFor({ "the first store" }) { component.storeInfoWrapperProvider.get().getSelectedStoreId()?.takeIf { it == "market-ank01-store" } }
        // The user closes the entrance's sheet (its close button), as the runner's steps do.
        first.requireBinding().closeButton.performClick()

        // Opens the account hub's row named by this string resource.
        tapHubRow(activity, R.string.your_delivery_area_and_market)
        // The entrance's closed sheet may still be listed, so only a different sheet that has a
        // view counts.
        val sheet = waitFor({ "the home tab's sheet" }) { fragmentsIn(activity.supportFragmentManager).filterIsInstance<LorveRiaSelectionFragment>().singleOrNull { it !== first && it.view != null } }
        // pickUpMarketMode turns on only after the server's answer. The state comes from the
        // sheet's own ViewModelProvider, the same store the sheet uses.
        val state = waitFor({ "market pickup on" }) { ViewModelProvider(sheet)[LorveRiaViewModel::class.java].state.value.takeIf { it.pickUpMarketMode } }
        // With pickup allowed, both ways of delivery are offered, address first.
        assertEquals(listOf(LorveRiaType.DELIVERY_TO_ADDRESS, LorveRiaType.DELIVERY_FROM_MARKET), state.deliveryPreferences)
        val market = waitFor({ "the market pickup page" }) { sheet.childFragmentManager.fragments.filterIsInstance<DeliveryFromMarketFragment>().singleOrNull() }

        // The sheet's market pickup tab, then its "select a market": the picker's pickup level.
        touchTab(sheet, 1)
        waitFor({ "select a market" }) { market.view?.findViewById<Button>(R.id.btnSelectMarket)?.takeIf { it.isShown } }.performClick()
        // This picker sits in the sheet's parent fragment manager, beside the home tab's sheet.
        val picker = waitFor({ "the pickup picker" }) { sheet.parentFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        tapRow(picker, "Istanbul")
        // Pickup point rows name the point in pickupPointName rather than ltvText, so tapRow
        // cannot find them.
        val point = waitFor({ "the point Kadikoy Market" }) {
            val list = picker.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@waitFor null
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.pickupPointName)?.text == "Kadikoy Market" }
        }
        // Its directions open the maps app on the point, its call button the dialler on its phone
        point.findViewById<View>(R.id.pickupPointDirections)!!.performClick()
        // nextStartedActivity hands over the oldest intent not yet taken, here the one from the
        // directions click.
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.maps.MapsActivity", maps.component?.className)
        // The point's coordinates come through in the destination with six decimals each.
        assertEquals("http://maps.google.com/maps?daddr=41.000000,29.000000", maps.dataString)
        point.findViewById<View>(R.id.pickupPointPhone)!!.performClick()
        // The next intent is the call button's, carrying the point's phone number.
        assertEquals("tel:2160000001", shadowOf(activity).nextStartedActivity.dataString)
        // Tapping the row itself picks the point. It belongs to another market, so the home tab
        // asks for approval before switching.
        point.performClick()
        approveMarketChange(activity)
        val stores = component.storeInfoWrapperProvider.get()
        // selectedMarketMode 1 marks pickup; the end of this test waits for 0, delivery to an
        // address.
        val pickup = waitFor({ "pickup at the market" }) { stores.storeInfoData.value?.takeIf { it.selectedMarketMode == 1 } }
        // The saved store info carries the chosen point's POS code along with its market's store
        // id.
        assertEquals("POS-IST-1", pickup.pickupPosCode)
        assertEquals("market-ist01-store", stores.getSelectedStoreId())
        // The pick-up page names the point now saved.
        waitFor({ "the saved point on the pick-up page" }) { market.view?.findViewById<TextView>(R.id.tvMarketName)?.takeIf { it.text == "Kadikoy Market" } }

        // Back to delivery to an address: the address tab's picker, the same district's market.
        touchTab(sheet, 0)
        // The address tab's select-from-list opens a new picker; the pickup picker is not reused.
        waitFor({ "the address page's select from list" }) { sheet.view?.findViewById<Button>(R.id.button1)?.takeIf { it.isShown } }.performClick()
        val addressPicker = waitFor({ "the picker" }) { sheet.parentFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        tapRow(addressPicker, "Ankara"); tapRow(addressPicker, "Cankaya"); tapRow(addressPicker, "Kizilay")
        // Switching from the pickup market back to the Ankara market needs the same approval.
        approveMarketChange(activity)
        waitFor({ "delivery to an address" }) { stores.storeInfoData.value?.takeIf { it.selectedMarketMode == 0 } }
        // Back to delivery, and the Kizilay district's market is the store again.
        assertEquals("market-ank01-store", stores.getSelectedStoreId())
    }

    /** A finger lifted from the sheet's tab [index] (the tabs take touches, not clicks). */
    private fun touchTab(sheet: LorveRiaSelectionFragment, index: Int) {
        // Waiting for two tabs means both exist. The TabLayout's first child holds the tab views
        // in order, so index picks the tab.
        val tabs = waitFor({ "the sheet's tabs" }) { sheet.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount == 2 } }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Waits until the pager shows the touched tab's page, so the caller finds that page's
        // views.
        waitFor({ "page $index" }) { sheet.view?.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.currentItem == index } }
    }

    /** Typing in the picker's search field narrows the shown cities to the names that hold the text. */
    @Test
    fun thePickersSearchNarrowsTheCities() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        waitFor({ "the address page's select from list" }) { sheet.view?.findViewById<Button>(R.id.button1)?.takeIf { it.isShown } }.performClick()
        val picker = waitFor({ "the picker" }) { host.childFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        // Waiting for both cities first means a later size of 1 comes from the search, not from a
        // list still loading.
        waitFor({ "both cities" }) { picker.locationsAdapter.items.takeIf { it.size == 2 } }

        // "stan" occurs inside Istanbul's name only, so the narrowing matches text anywhere in a
        // name.
        picker.requireBinding().searchEditText.setText("stan")
        // On timeout, the message lists the names shown at that moment.
        val shown = waitFor({ "the narrowed list, now ${picker.locationsAdapter.items.map { it.name }}" }) {
            picker.locationsAdapter.items.map { it.name }.takeIf { it.size == 1 }
        }
        assertEquals(listOf("Istanbul"), shown)
    }
}
