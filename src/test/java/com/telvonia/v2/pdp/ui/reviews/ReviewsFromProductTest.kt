package com.telvonia.v2.pdp.ui.reviews

import android.view.View
import android.widget.RatingBar
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaFragment
import com.telvonia.v2.productreview.ui.ProductReviewDialog
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Shop
import testing.SignedInStart
import testing.idle
import testing.openProductPage
import testing.texts
import testing.waitFor

/**
 * From the product page (P1001: two reviews, rated 5 and 4) a user opens the review list, which
 * lists the server's reviews and narrows them by its rating filter, and writes a review there,
 * which the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewsFromProductTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    /** Opens the product's link from the start and waits for the product page to show the server's product. */
    private fun openPage(productId: String): ProductDetailFragment = openProductPage(productId) { controller = it }

    /** Taps the page's review count and waits for the review list with its rows. */
    private fun openReviewList(page: ProductDetailFragment): BelreZaFragment {
        waitFor({ "the page's review count" }) { page.requireView().findViewById<View>(R.id.countText)?.takeIf { it.isShown } }.performClick()
        val list = waitFor({ "the review list" }) { current() as? BelreZaFragment }
        waitFor({ "the server's reviews" }) { list.binding.screenContent.takeIf { it.adapter?.itemCount == 2 } }
        return list
    }

    private fun current(): Fragment? = controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    /** The texts of each row of [list], scrolled to in turn (the list is short on the host's screen). */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        idle()
        texts(list.findViewHolderForAdapterPosition(it)!!.itemView)
    }

    @Test
    fun theReviewListShowsTheServersReviewsAndItsRatingFilterNarrowsThem() {
        start.startAsGuest()
        val list = openReviewList(openPage("P1001"))
        val shown = rows(list.binding.screenContent).flatten()
        listOf("Ayse", "Fits well", "Good fabric, true to size.", "Mert", "Nice", "Creases a little.").forEach { assertTrue(shown.toString(), it in shown) }
        // A row's stars are its rating's five, not as many as the row is wide.
        val stars = list.binding.screenContent.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RatingBar>(R.id.ratingBar)!!
        assertTrue("${stars.width} of ${list.binding.screenContent.width}", stars.width < list.binding.screenContent.width / 2)

        list.requireView().findViewById<View>(R.id.cardFourStars)!!.performClick()

        val narrowed = waitFor({ "the four-star reviews" }) { list.binding.screenContent.takeIf { it.adapter?.itemCount == 1 } }
        assertTrue(rows(narrowed).toString(), "Creases a little." in rows(narrowed).single())
    }

    @Test
    fun aReviewWrittenFromTheReviewListReachesTheServer() {
        start.signIn()
        val list = openReviewList(openPage("P1001"))

        list.binding.button.performClick()
        val dialog = waitFor({ "the review dialog" }) {
            list.parentFragmentManager.fragments.filterIsInstance<ProductReviewDialog>().firstOrNull()?.takeIf { it.view != null }
        }
        val form = dialog.requireBinding().ratingForm
        dialog.requireBinding().button.performClick()
        idle()
        assertEquals("This field can't be empty.", form.findViewById<TextInputLayout>(R.id.titleLayout)!!.error.toString())
        waitFor({ "the fourth star" }) { form.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(3)?.itemView }.performClick()
        form.findViewById<EditText>(R.id.titleEditText)!!.setText("Good value")
        form.findViewById<EditText>(R.id.commentEditText)!!.setText("Washes well and keeps its shape.")
        idle()
        dialog.requireBinding().button.performClick()

        val review = waitFor({ "the review on the server" }) {
            Shop.list(start.server.shop.product("P1001")["reviews"]).firstOrNull { it["title"] == "Good value" }
        }
        assertEquals("Washes well and keeps its shape.", review["comment"])
        assertEquals(4.0, review["rate"])
    }
}
