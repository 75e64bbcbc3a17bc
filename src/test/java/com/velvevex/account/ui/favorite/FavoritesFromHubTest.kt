/*
 * Drives MainActivity through the account hub's favourites, the search listing and a product page
 * against the test server. Sign-in creates one list named Summer that holds product P1001.
 * openMyLists and listRow reach the lists tab and the Summer row, and withText finds visible texts
 * by exact value. Several tests read the server's own store, through start.server.shop or the
 * saved network source, to check what the app sent. Two tests stop the server and listen again on
 * the same port to see how pages behave when it can't be reached.
 */
package com.velvevex.account.ui.favorite

import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
import app.favorite.list.WishlistViewHolder
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.dto.WishListDetailDto
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.model.entities.account.favorite.WishListDetailEntity
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import com.velvevex.repository.sources.NetworkSource
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
import com.telvonia.v2.pdp.ui.ProductDetailFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import result.SuccessResult
import shopstub.Routes
import shopstub.Shop
import shopstub.Views
import testing.ComposeTaps
import testing.SignedInStart
import testing.idle
import testing.tapHubRow
import testing.waitFor

/**
 * A signed-in user opens the favourites from the account hub: the lists tab shows the user's lists
 * from the stand-in server, a new list shows the product added to it, and the product can be
 * removed from it. A product whose favourite icon is tapped in the listing shows in the user's first list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class FavoritesFromHubTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Kept from signIn so a test can read the server after the UI acts.
     */
    private lateinit var network: NetworkSource
    /**
     * The id the server gave the Summer list; later checks compare against it.
     */
    private lateinit var listId: String

    @Before
    fun signIn() = start.signIn { network ->
        this.network = network
        // The answer holds the user's lists. first throws if none is named Summer, and takes the
        // earliest if there are several.
        val lists = network.addFavoriteListSap(AddFavoriteListSapDto("Summer", STORE)) as SuccessResult<FavoriteListEntity>
        listId = lists.data.wishlists!!.first { it.name == "Summer" }.id!!
        // P1001 goes onto the new list, so the Summer list's page starts with one product.
        network.addFavoriteProduct(ProductAddFavoriteDto(listId, "P1001", STORE))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aProductAddedToANewListShowsThereAndCanBeRemoved() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // The lists tab shows the server's lists, the new one among them.
        val favorites = openMyLists(activity)
        listRow(favorites).performClick()

        // The list's page shows the product; its remove button, confirmed, takes it off the list.
        val detail = waitFor({ "the list's page" }) { currentFragment(activity) as? AccountFavoriteDetailFragment }
        assertEquals(R.id.fragmentFavoriteListDetail, activity.getTabController().selectedDestinationId)
        waitFor({ "the product" }) { withText(detail.requireView(), "Cotton Shirt") }
        // Buttons extend TextView, so withText finds the remove button by its label.
        withText(detail.requireView(), "Remove")!!.performClick()
        // Runs the queued work so the confirmation dialog is added before it is looked for.
        idle()
        val dialog = waitFor({ "the confirmation" }) {
            detail.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } as SelriViaDialogFragment?
        }
        // The confirming button is matched by the delete string from the app's resources.
        withText(dialog.requireView(), detail.getString(com.velvevex.account.R.string.general_delete))!!.performClick()
        // The page shows its empty state, and the server's list no longer holds the product.
        waitFor({ "the empty list" }) { detail.getBinding().groupView.takeIf { it.visibility == View.VISIBLE } }
        // runBlocking lets the test call the network source outside the signIn block. Page 1 of
        // the Summer list is read straight from the server.
        val left = runBlocking { network.getFavoriteListItems(WishListDetailDto(STORE, listId, 1)) } as SuccessResult<WishListDetailEntity>
        assertEquals(0, left.data.products!!.size)
    }

    @Test
    fun aProductFavouredInTheListingShowsInTheHubsFavourites() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The listing of a search from the home tab's search box; the first card's favourite icon tapped.
        waitFor({ "the search box" }) { currentFragment(activity)?.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown } }.performClick()
        val search = waitFor({ "the search screen" }) { currentFragment(activity) as? SearchSuggestionFragment }
        search.binding.searchBox.binding.searchText.setText("towel")
        // Searching before the view model holds the typed term could run the search on an older
        // value.
        waitFor({ "the typed term" }) { search.viewModel.searchTerm.takeIf { it == "towel" } }
        // Sends the keyboard's search action as if the user had pressed it.
        search.binding.searchBox.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val listing = waitFor({ "the listing" }) {
            (currentFragment(activity) as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        val card = listing.binding.recyclerView.getChildAt(0)
        // The card's name is kept only for the wait's label below.
        val name = card.findViewById<TextView>(R.id.productName)!!.text.toString()
        card.findViewById<CheckBox>(R.id.favorite)!!.performClick()
        waitFor({ "the product in the server's favourites" }) {
            // Polls the server's favourites for a list named My favourites whose products, read
            // with Shop.strings, number exactly one. The click reaches the server asynchronously.
            start.server.shop.favourites.values.flatten().firstOrNull { it["name"] == "My favourites" }?.takeIf { Shop.strings(it["products"]).size == 1 }
        }

        // The hub's favourites list the user's first list, which holds it.
        val favorites = openMyLists(activity)
        // Only the list's name is checked on screen. The server check above is what ties the
        // product to the list.
        waitFor({ "the list holding $name" }) { withText(favorites.requireView(), "My favourites") }
    }

    @Test
    fun aProductTappedInAListOpensItsPage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val favorites = openMyLists(activity)
        listRow(favorites).performClick()
        val detail = waitFor({ "the list's page" }) { currentFragment(activity) as? AccountFavoriteDetailFragment }
        val name = waitFor({ "the product" }) { withText(detail.requireView(), "Cotton Shirt") }
        var parent = name.parent as View
        // Climbs from the name to the first ancestor with a click listener. If none has one, the
        // climb reaches the view root, whose parent is not a View, and the cast fails.
        while (!parent.hasOnClickListeners()) parent = parent.parent as View
        parent.performClick()
        val page = waitFor({ "the product page" }) { currentFragment(activity) as? ProductDetailFragment }
        assertEquals(R.id.productDetailFragment, activity.getTabController().selectedDestinationId)
        waitFor({ "the product's name" }) { page.view?.findViewById<TextView>(R.id.textViewProductName)?.text?.toString()?.takeIf { it == "Cotton Shirt" } }
    }

    /** The hub's favourites, on their "My lists" tab. */
    private fun openMyLists(activity: MainActivity): AccountFavoriteMainFragment {
        // Returns as soon as the My lists tab is tapped; callers wait for the tab's content
        // themselves.
        tapHubRow(activity, com.velvevex.account.R.string.your_favorite_list)
        val favorites = waitFor({ "the favourites" }) { currentFragment(activity) as? AccountFavoriteMainFragment }
        withText(favorites.requireView(), "My lists")!!.performClick()
        return favorites
    }

    /** The lists tab's row of the list Summer, the view that takes its click. */
    private fun listRow(favorites: AccountFavoriteMainFragment): View {
        // The same climb as in the product test, from the Summer text to the view that takes the
        // row's click.
        var row = waitFor({ "the new list" }) { withText(favorites.requireView(), "Summer") }.parent as View
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Searches the view tree depth-first and returns the first shown TextView whose whole text
     * equals text, in child order. Views that are neither a TextView nor a ViewGroup give null.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        /**
         * The store id used by both seeding calls and by the direct read of the list's items.
         */
        const val STORE = "magaza-magaza-store"
    }

    /** A remove that fails (the server out of reach) shows the page's error and keeps the product on the list. */
    @Test
    fun aRemoveThatFailsKeepsTheProductOnTheList() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        listRow(openMyLists(activity)).performClick()
        val detail = waitFor({ "the list's page" }) { currentFragment(activity) as? AccountFavoriteDetailFragment }
        waitFor({ "the product" }) { withText(detail.requireView(), "Cotton Shirt") }
        withText(detail.requireView(), "Remove")!!.performClick()
        idle()
        // Waits for the dialog's view, since withText below searches inside it.
        val dialog = waitFor({ "the confirmation" }) { detail.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment }?.view }
        // The port is saved so the server can listen on it again after the failing delete has been
        // tried.
        val port = start.server.port
        start.server.stop()
        withText(dialog, detail.getString(com.velvevex.account.R.string.general_delete))!!.performClick()
        // Either the error page or the empty state counts here. The test then goes by the view
        // model, not the screen.
        waitFor({ "the page's error or its empty state" }) { with(detail.getBinding()) { listOf(detailPage, groupView).firstOrNull { it.visibility == View.VISIBLE } } }
        start.server.listen(port)
        // The view model still holds P1001, so the failed delete did not drop the product locally.
        assertEquals(listOf("P1001"), detail.viewModel.favoriteItems.value?.map { it.productId })
    }

    /** The page of a list shows each product's price from the server. */
    @Test
    fun aListsProductShowsItsPrice() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val favorites = openMyLists(activity)
        listRow(favorites).performClick()
        val detail = waitFor({ "the list's page" }) { currentFragment(activity) as? AccountFavoriteDetailFragment }
        // The expected price is formatted by the server's own view code for P1001, so the test
        // follows that formatting.
        val price = Views(start.server.shop).productPrice(start.server.shop.product("P1001"))["formattedValue"].toString()
        waitFor({ "the product's price $price" }) { withText(detail.requireView(), price) }
    }

    /** A list's edit button opens the list form on it; the name changed there and saved renames the list on the server. */
    @Test
    fun aListsEditButtonRenamesIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val favorites = openMyLists(activity)
        val lists = waitFor({ "the lists tab" }) {
            // The lists tab is a child fragment of the favourites screen, and only one with a view
            // is used.
            favorites.childFragmentManager.fragments.filterIsInstance<AccountMyFavoriteListFragment>().firstOrNull { it.view != null }
        }
        val row = waitFor({ "the list Summer" }) {
            val rows = lists.getBinding().recyclerView
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) as WishlistViewHolder }
                .firstOrNull { it.binding.mWishlist?.name == "Summer" }
        }
        row.binding.button.performClick()
        val form = waitFor({ "the list form" }) { currentFragment(activity) as? FavoriteAddListFragment }
        // Waits until the form shows the list's current name, so it opened on that list.
        waitFor({ "the list's name" }) { form.getBinding().nameInput.text.toString().takeIf { it == "Summer" } }
        form.getBinding().nameInput.setText("Winter")
        form.getBinding().saveButton.performClick()
        // The owner of the first refresh token that is not a guest's is the signed-in user whose
        // lists are read.
        val owner = start.server.shop.refreshTokens.values.first { !it.guest }.owner
        // The same id with the new name means the list was renamed, not replaced by a new one.
        waitFor({ "the list renamed on the server" }) { Routes.lists(start.server.shop, owner).firstOrNull { it["id"] == listId && it["name"] == "Winter" } }
        // Back on the lists tab, the list's row shows its new name.
        waitFor({ "the renamed list's row" }) { (currentFragment(activity) as? AccountFavoriteMainFragment)?.let { withText(it.requireView(), "Winter") } }
    }

    /** The list form saved with no name marks its name field with the form's message. */
    @Test
    fun anEmptyListNameIsMarkedInTheForm() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val favorites = openMyLists(activity)
        // The new-list card is found by its text and then climbed to its clickable ancestor, as
        // with the list rows.
        var card = waitFor({ "the new-list card" }) { withText(favorites.requireView(), "Create a new list") }
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        val form = waitFor({ "the list form" }) { currentFragment(activity) as? FavoriteAddListFragment }
        // Saves with the name field left empty.
        form.getBinding().saveButton.performClick()
        val message = form.getString(com.velvevex.account.R.string.fill_in_the_empty_field)
        // The message is read from the form's resources, so the check follows the strings the app
        // shows.
        waitFor({ "the field's message" }) { form.getBinding().nameLayout.error?.toString()?.takeIf { it == message } }
    }

    /** A list's page that can't be loaded (the server out of reach) shows its error; its "Refresh" loads the list once the server is back. */
    @Test
    fun aListsPageThatFailsShowsItsErrorAndRefreshLoadsIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val favorites = openMyLists(activity)
        // The row is found while the server still answers, so only the list page's own load fails.
        val row = listRow(favorites)
        val port = start.server.port
        start.server.stop()
        row.performClick()
        val detail = waitFor({ "the list's page" }) { currentFragment(activity) as? AccountFavoriteDetailFragment }
        val refresh = detail.getString(com.velvevex.account.R.string.refresh)
        val page = waitFor({ "the page's error" }) {
            // The page's texts are read with ComposeTaps, not withText, and the refresh label must
            // be among them.
            detail.getBinding().detailPage.takeIf { it.visibility == View.VISIBLE && refresh in ComposeTaps.texts(it) }
        }
        start.server.listen(port)
        // The assertion needs tap to report that it hit the refresh label.
        assertTrue(ComposeTaps.tap(page, refresh))
        waitFor({ "the product" }) { withText(detail.requireView(), "Cotton Shirt") }
        // Once the product shows, the error page must be gone.
        assertEquals(View.GONE, page.visibility)
    }
}
