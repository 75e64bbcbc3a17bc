/*
 * Drives MainActivity's search flows under Robolectric against the shared start's server. It
 * covers typed terms and their suggestions, the listing a search opens, barcode entry and
 * scanning, voice results, history, top searches, and the marketing events posted along the way.
 * Each test starts as a guest, builds the activity, waits until the selected tab's primary
 * navigation fragment is HomeFragment, and taps its search label. It then follows that host's
 * primary navigation fragment as screens change. With the looper paused, posted work runs only
 * inside waitFor or idle(), so each step waits on a described condition. stop() destroys the
 * activity, if built, before stopping the start.
 */
package com.telvonia.v2.search.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibratorManager
import android.speech.SpeechRecognizer
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeFragment
import com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberFragment
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowVibrator
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.waitFor
import org.robolectric.shadow.api.Shadow
import shopstub.Reply
import shopstub.obj

/**
 * The search from the start: tapping the home screen's search box opens the search screen by its
 * link; its barcode icon opens the barcode search, where a typed barcode opens its product's page and
 * an unknown one shows the code's message; a typed term lists the server's suggestions (the catalogue's matching categories and
 * brands) and products, and searching it opens the product listing with the server's matches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SearchFromStartTest {

    /**
     * Provides the guest start, the server whose routes the tests replace, and the component whose
     * device id is compared; stopped after each test.
     */
    private val start = SignedInStart()
    /**
     * Assigned in each test or in openSearch; stop() checks isInitialized before tearing it down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        // The activity goes first, while the start it was built on is still running.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aTypedTermShowsTheServersSuggestionsAndItsSearchListsTheMatchingProducts() {
        start.startAsGuest()
        // The marketing events service's posts, as the stand-in receives them.
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
        // Every POST on this route appends its body to the concurrent list and is answered 200, so
        // later checks can look up the events the app sent.
        start.server.route("POST", "") { events += it.body; Reply(200, obj("status" to "ok")) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Yields the tab's host fragment; every later screen is found as this host's primary
        // navigation fragment.
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment
                ?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        // isShown also requires every ancestor to be visible, so the wait ends only once the home
        // layout really shows the label.
        val label = waitFor({ "the search box" }) {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown }
        }
        // Lets the paused main looper run pending work before the click.
        idle()

        label.performClick()

        val search = waitFor({ "the search screen" }) {
            host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment
        }
        val box = search.binding.searchBox.binding.searchText
        // Typing is what starts the suggestion request; nothing else asks the server.
        box.setText("shirt")

        val suggestions = waitFor({ "the server's suggestions" }) {
            // childCount counts attached rows, so a positive count means the server's answer has
            // been bound.
            search.binding.searchAutoComplete.binding.recyclerView.takeIf { it.childCount > 0 }
        }
        // The catalogue's categories named like the term, then the brands of its matching products.
        val terms = (0 until suggestions.childCount).map { suggestions.getChildAt(it).findViewById<TextView>(R.id.titleText)!!.text.toString() }
        // containsAll ignores order and allows extra suggestions.
        assertTrue(terms.toString(), terms.containsAll(listOf("Shirts", "Northwind", "Bluefield")))
        // The typed term is marked where a suggestion holds it, whatever its case.
        val shirts = (0 until suggestions.childCount).map { suggestions.getChildAt(it).findViewById<TextView>(R.id.titleText)!!.text }
            .first { it.toString() == "Shirts" } as Spanned
        // single() fails if the title carries no styled span or more than one.
        val mark = shirts.getSpans(0, shirts.length, CharacterStyle::class.java).single()
        // The term "shirt" has five letters, so the mark runs from 0 to 5 over "Shirt" in
        // "Shirts", leaving the trailing "s" plain.
        assertEquals(0 to 5, shirts.getSpanStart(mark) to shirts.getSpanEnd(mark))
        // Read in the same moment as the suggestions; only rows already attached are counted.
        val products = search.binding.productSuggestions.findViewById<RecyclerView>(R.id.recyclerView)!!
        val found = (0 until products.childCount).map { products.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }
        assertTrue(found.toString(), found.containsAll(listOf("Cotton Shirt", "Basic T-shirt")))

        // Acts as the keyboard's search key on the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val listing = waitFor({ "the listing of the search" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)
                ?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // List equality is order-sensitive: the listing must show the suggested products in the
        // same order.
        assertEquals(found,
            (0 until listing.binding.recyclerView.childCount).map {
                listing.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.productName)!!.text.toString()
            })
        // The search went to the marketing events service too, under the device's id.
        val event = waitFor({ "the search's marketing event" }) { events.firstOrNull { it["enter_search"] == "shirt" } }
        // The event's "ga" field must carry the component's device id.
        assertEquals(start.component.deviceId(), event["ga"])
    }

    @Test
    fun aTypedBarcodeOpensItsProductAndAnUnknownOneSaysSo() {
        // Shares the home-to-search steps with openSearch but also opens the barcode screen and
        // its number page.
        start.startAsGuest()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment
                ?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        waitFor({ "the search box" }) {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown }
        }.performClick()
        val search = waitFor({ "the search screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment }
        search.binding.searchBox.binding.barcodeIcon.performClick()

        val barcode = waitFor({ "the barcode screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithBarcodeFragment }
        // The number-entry page is a child fragment of the barcode screen, not a new navigation
        // destination.
        barcode.binding.clKeyboardSearchContainer.performClick()
        val number = waitFor({ "the barcode number page" }) {
            barcode.childFragmentManager.fragments.filterIsInstance<SearchWithBarcodeNumberFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // A barcode the server holds no product for; the dialog below proves it.
        number.binding.inputField.setText("8690000099999")
        number.binding.button.performClick()
        // The dialog is looked up by the tag string its class object gives, in the barcode
        // screen's child fragments.
        val dialog = waitFor({ "the no-result dialog" }) {
            (barcode.childFragmentManager.findFragmentByTag(BottomInfoDialogFragment::class.java.toString()) as? BottomInfoDialogFragment)
                ?.takeIf { it.view != null }
        }
        assertEquals("No product was found for this barcode.", dialog.binding.contentText.text.toString())
        dialog.binding.closeButton.performClick()
        // The dismissal has to finish before the next code is entered.
        idle()

        number.binding.inputField.setText("8690000010011")
        number.binding.button.performClick()
        // A known code leaves the barcode screen for the product page within the same host.
        val page = waitFor({ "the product page" }) { host.childFragmentManager.primaryNavigationFragment as? ProductDetailFragment }
        // product() stays null until the server's product arrives, which is what the wait polls.
        assertEquals("P1001", waitFor({ "the server's product on the page" }) { page.viewModel.product() }.productId)
        idle()
        // idle() above lets the page bind the product before its texts are read.
        assertTrue("Cotton Shirt" in testing.texts(page.requireView()))
    }
    @Test
    fun beforeATermTheScreenListsTopSearchesTheHistoryAndTheViewedProducts() {
        start.startAsGuest()
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
        // Records posts as in the first test; here the product view's event is looked up.
        start.server.route("POST", "") { events += it.body; Reply(200, obj("status" to "ok")) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment
                ?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        // Waits for the label, taps it and waits for the search screen; used once before and once
        // after the round trip.
        fun searchScreen() = waitFor({ "the search box" }) {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown }
        }.performClick().let { waitFor({ "the search screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment } }
        // A term searched, and a product of its listing opened.
        val first = searchScreen()
        first.binding.searchBox.binding.searchText.setText("shirt")
        // The view model must hold the term before the search key is pressed, so that history and
        // the listing carry it.
        waitFor({ "the typed term" }) { first.viewModel.searchTerm.takeIf { it == "shirt" } }
        first.binding.searchBox.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val listing = waitFor({ "the listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The first row of the listing opens that product's page.
        listing.binding.recyclerView.getChildAt(0).performClick()
        val page = waitFor({ "the product page" }) { host.childFragmentManager.primaryNavigationFragment as? ProductDetailFragment }
        waitFor({ "the server's product on the page" }) { page.viewModel.product() }
        // The page knows the search that led to it, and tells the marketing events service of the view.
        assertEquals("shirt", page.viewModel.searchQuery)
        val view = waitFor({ "the view's marketing event" }) { events.firstOrNull { it["waw_keyword"] == "shirt" } }
        // The view event names the product by the page's barcode(), not by its productId.
        assertEquals(page.viewModel.barcode(), view["product_id"])
        // Each back press pops one screen, and idle lets the navigation settle before the loop
        // checks again.
        while (host.childFragmentManager.primaryNavigationFragment !is HomeFragment) { activity.onBackPressedDispatcher.onBackPressed(); idle() }

        // Opened again, the screen lists the server's top searches, the term searched and the product viewed.
        val search = searchScreen()
        val history = waitFor({ "the search history" }) { search.binding.searchHistory.takeIf { it.isShown } }
        // Exact list: the single term searched, then the clear action, in that order.
        assertEquals(listOf("shirt", "Clear search history"), testing.texts(history))
        // Waits on the view model's current value, not on the drawn list, until exactly Cotton
        // Shirt is held.
        waitFor({ "the viewed product" }) { search.viewModel.previouslyViewed.value.products.map { it.name }.takeIf { it == listOf("Cotton Shirt") } }
        assertTrue(search.binding.previouslyViewedProducts.isShown)
        // Polls the texts of search.binding.elleDex until all three terms appear; others may be
        // present.
        waitFor({ "the top searches" }) { testing.texts(search.binding.elleDex).takeIf { it.containsAll(listOf("shirt", "milk", "towel")) } }

        // A term of the history tapped searches it again.
        testing.clickable(history.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0))!!.performClick()
        // The identity check rejects the first ListingFragment, so only the listing opened from
        // the history passes.
        val again = waitFor({ "the listing of the history's term" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it !== listing && it.binding.recyclerView.childCount > 0 }
        }
        // The listing's arguments, not its rows, prove the history term was searched.
        assertEquals("shirt", again.listingViewModel.listingArguments.searchTerm)
    }

    /** Opens the search screen from the home tab's search box, as a guest. */
    private fun openSearch(): Pair<NavHostFragment, SearchSuggestionFragment> {
        // Every test that calls openSearch gets a built controller, so stop() always tears it
        // down.
        start.startAsGuest()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = waitFor({ "the home screen" }) {
            controller.get().getTabController().selectedFragment
                ?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        waitFor({ "the search box" }) {
            host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown }
        }.performClick()
        // Returns the host too, since later screens replace the search screen inside it.
        return host to waitFor({ "the search screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment }
    }

    /** A suggested category, then a suggested brand, tapped for a typed term: each opens its listing as the server's link names it. */
    @Test
    fun aSuggestedCategoryAndBrandOpenTheirListings() {
        // The search screen is looked up again in tapSuggestion, because going back can leave a
        // different instance in place.
        val (host, _) = openSearch()
        // Types the name in lower case, then taps the first row whose texts contain it as given;
        // "Towels" is typed as "towels".
        fun tapSuggestion(name: String) {
            val search = waitFor({ "the search screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchSuggestionFragment }
            search.binding.searchBox.binding.searchText.setText(name.lowercase())
            val list = waitFor({ "the server's suggestions" }) { search.binding.searchAutoComplete.binding.recyclerView.takeIf { it.childCount > 0 } }
            // first throws if no row holds the name, and the !! fails if that row has nothing
            // clickable.
            testing.clickable((0 until list.childCount).map { list.getChildAt(it) }.first { name in testing.texts(it) })!!.performClick()
        }
        tapSuggestion("Towels")
        val towels = waitFor({ "the towels' listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The listing is a category listing with id "towels", not a search for the typed text.
        assertEquals("towels", towels.listingViewModel.listingArguments.categoryId)
        assertEquals("Bath Towel", towels.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.productName)!!.text.toString())
        // Back returns to the search screen that tapSuggestion waits for next.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()

        tapSuggestion("Homely")
        // More than one row, on a listing other than the towels one, marks the brand's listing as
        // loaded.
        val brand = waitFor({ "the brand's listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it !== towels && it.binding.recyclerView.childCount > 1 }
        }
        // The listing reads the brand's name, as the server titles it.
        assertEquals("2 products found for Homely", brand.binding.resultsCount.text.toString())
    }

    /** A term that finds nothing: the listing says that nothing was found for it. */
    @Test
    fun aSearchWithNoResultSaysSo() {
        val (host, search) = openSearch()
        search.binding.searchBox.binding.searchText.setText("qwxz")
        // Waits until the view model holds the term before searching, as in the history test.
        waitFor({ "the typed term" }) { search.viewModel.searchTerm.takeIf { it == "qwxz" } }
        search.binding.searchBox.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val listing = waitFor({ "the listing of the search" }) { host.childFragmentManager.primaryNavigationFragment as? ListingFragment }
        // The empty listing's message quotes the searched term.
        waitFor({ "the empty listing's message" }) { testing.texts(listing.requireView()).takeIf { "No products were found for \"qwxz\"." in it } }
    }

    /** Search pressed right after typing, before the suggestions' pause is over, searches the typed term. */
    @Test
    fun aTermSearchedRightAfterTypingOpensItsListing() {
        // Unlike the tests above, search is pressed with no wait on the view model's term.
        val (host, search) = openSearch()
        search.binding.searchBox.binding.searchText.setText("shirt")
        search.binding.searchBox.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val listing = waitFor({ "the listing of the search" }) { host.childFragmentManager.primaryNavigationFragment as? ListingFragment }
        // The listing still gets the typed term in its arguments.
        assertEquals("shirt", listing.listingViewModel.listingArguments.searchTerm)
    }

    @Test
    fun theRecognisedWordsListTheMatchingProducts() {
        val (host, search) = openSearch()
        // Granted up front, so the voice screen can listen without asking; the refused-microphone
        // test leaves it ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        search.binding.searchBox.binding.voiceIcon.performClick()
        waitFor({ "the voice screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithVoiceFragment }
        // A recognizer exists before listening starts; a recorded intent shows listening has
        // begun.
        val recognizer = waitFor({ "the recogniser listening" }) {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.takeIf { Shadow.extract<ShadowSpeechRecognizer>(it).lastRecognizerIntent != null }
        }
        // Delivers a results bundle with one recognised phrase, the way a recognizer reports its
        // words.
        Shadow.extract<ShadowSpeechRecognizer>(recognizer).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("shirt")) })

        val listing = waitFor({ "the listing of the search" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)
                ?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // Exact list: both matches in the server's order and nothing more.
        assertEquals(listOf("Cotton Shirt", "Basic T-shirt"),
            (0 until listing.binding.recyclerView.childCount).map {
                listing.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.productName)!!.text.toString()
            })
    }

    @Test
    fun aScannedBarcodeOpensItsProduct() {
        val (host, search) = openSearch()
        search.binding.searchBox.binding.barcodeIcon.performClick()
        val barcode = waitFor({ "the barcode screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithBarcodeFragment }
        // The wait ends once the scanner view is attached to its container, after which
        // handleResult can be called.
        val scanner = waitFor({ "the scanner's camera view" }) {
            barcode.childFragmentManager.fragments.filterIsInstance<SearchWithBarcodeScannerFragment>().firstOrNull()
                ?.takeIf { it.scannerView?.parent == it.binding.scannerContainer }
        }
        // The camera gives no frames here: the test hands in what the decoder would report.
        scanner.handleResult(Result("8690000010011", null, null, BarcodeFormat.EAN_13))
        // The phone buzzes once the code is read.
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(VibratorManager::class.java)!!.defaultVibrator
        // Any recorded vibration length above zero passes.
        assertTrue(Shadow.extract<ShadowVibrator>(vibrator).milliseconds > 0)
        val page = waitFor({ "the product page" }) { host.childFragmentManager.primaryNavigationFragment as? ProductDetailFragment }
        // The scanned code leads to the same product, P1001, as the typed one.
        assertEquals("P1001", waitFor({ "the server's product on the page" }) { page.viewModel.product() }.productId)
        idle()
        assertTrue("Cotton Shirt" in testing.texts(page.requireView()))
    }

    @Test
    fun theScannerPageAsksForTheCamera() {
        val (host, search) = openSearch()
        search.binding.searchBox.binding.barcodeIcon.performClick()
        waitFor({ "the barcode screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithBarcodeFragment }
        // lastRequestedPermission stays null until the activity asks, so the wait polls for it.
        val request = waitFor({ "the permission request" }) { shadowOf(controller.get()).lastRequestedPermission }
        // Only the camera is asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
    }

    @Test
    fun aRefusedMicrophoneShowsTheVoiceScreensMessage() {
        val (host, search) = openSearch()
        search.binding.searchBox.binding.voiceIcon.performClick()
        waitFor({ "the voice screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithVoiceFragment }
        val activity = controller.get()
        val request = waitFor({ "the permission request" }) { shadowOf(activity).lastRequestedPermission }
        // Hands the activity a denial for the request it made, with the same request code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor({ "the refusal's message" }) {
            // Searches every text in the window, since the message's place on the voice screen is
            // not assumed.
            testing.texts(activity.window.decorView).takeIf { "Allow microphone access to search by voice." in it }
        }
    }

    @Test
    fun aSuggestedProductShowsItsColoursAndPrices() {
        val (_, search) = openSearch()
        search.binding.searchBox.binding.searchText.setText("shirt")
        // The card is found by its texts among the attached product suggestion rows.
        val card = waitFor({ "the suggested Cotton Shirt" }) {
            val list = search.binding.productSuggestions.findViewById<RecyclerView>(R.id.recyclerView)!!
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { testing.texts(it).contains("Cotton Shirt") }
        }
        // Its three sizes, its price and the struck old price, as the server has them.
        assertTrue(testing.texts(card).toString(), testing.texts(card).containsAll(listOf("3", "399,90 TL", "499,90 TL")))
    }

    @Test
    fun aTopSearchWithOnlyAWebAddressOpensTheListingTheServerLinksItTo() {
        val (host, search) = openSearch()
        // Depth-first: a view with click listeners whose texts contain "Kitchen" is taken before
        // its children, so the outermost such view is tapped.
        fun tappable(v: View): View? = if (v.hasOnClickListeners() && "Kitchen" in testing.texts(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        // The tappable view is searched for under search.binding.elleDex.
        waitFor({ "the top search Kitchen" }) { tappable(search.binding.elleDex) }.performClick()
        val listing = waitFor({ "the kitchen's listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The first row shows the listing the server links "Kitchen" to.
        assertEquals("Chef Knife", listing.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.productName)!!.text.toString())
    }

    /** A top search whose web address the server has no link for (its answer holds no data) leaves the search screen open. */
    @Test
    fun aTopSearchTheServerHasNoLinkForLeavesTheSearchScreenOpen() {
        val (host, search) = openSearch()
        // Set from the server's handler and read by the test's waits, hence an atomic flag.
        val answered = java.util.concurrent.atomic.AtomicBoolean()
        // The handler marks that it ran and returns null, so the customurl answer carries no link.
        start.server.post("v2/customurl") { answered.set(true); null }
        fun tappable(v: View): View? = if (v.hasOnClickListeners() && "Kitchen" in testing.texts(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        waitFor({ "the top search Kitchen" }) { tappable(search.binding.elleDex) }.performClick()
        // Stops waiting once the request has reached the server.
        waitFor({ "the server's answer" }) { answered.get().takeIf { it } }
        // Sleeping and idling in turns gives the answer time to arrive and any navigation time to
        // happen before the check.
        repeat(5) { Thread.sleep(50); idle() }
        // Identity, not type: the very search fragment opened first must still be the primary one.
        assertTrue(host.childFragmentManager.primaryNavigationFragment === search)
    }
}
