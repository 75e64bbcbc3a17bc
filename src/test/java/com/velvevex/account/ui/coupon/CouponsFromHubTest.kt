/*
 * Drives MainActivity from the account hub to the coupon list and compares it with the coupons the
 * test server returns, read through the network source during sign-in. Each coupon row is scrolled
 * into view and its texts are checked. Then the first coupon's action button opens a detail
 * dialog, whose layout and close icon are checked.
 */
package com.velvevex.account.ui.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import result.SuccessResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.repository.model.dto.CouponDto
import com.velvevex.repository.model.entities.account.coupon.CouponItem
import com.velvevex.repository.model.entities.account.coupon.CouponResponse
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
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
import testing.SignedInStart
import testing.idle
import testing.tapHubRow
import testing.waitFor
import testing.texts

/**
 * A signed-in user opens "coupons" from the account hub: the real coupon list shows the coupons
 * the stand-in server holds for the user, and a coupon's button opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CouponsFromHubTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var serverCoupons: List<CouponItem>

    @Before
    fun signIn() {
        start.signIn { network ->
            val answer = network.couponsSap(CouponDto("magaza-magaza-store"))
            // The expected coupons are whatever the server answers, not a fixed list. A failed
            // result fails the cast, and a missing list fails the !!.
            serverCoupons = (answer as SuccessResult<CouponResponse>).data.coupons!!
        }
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun couponsRowShowsTheServersCoupons() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.coupons)
        val screen = waitFor({ "the coupon list" }) { currentFragment(activity) as? CouponFragment }
        val list: RecyclerView = waitFor({ "the coupons" }) {
            screen.getBinding().recyclerView.takeIf { it.childCount > 0 }
        }

        assertEquals(R.id.couponFragment, activity.getTabController().selectedDestinationId)
        // More than one coupon, so the row checks below cover more than the first row.
        assertTrue(serverCoupons.size > 1)
        assertEquals(serverCoupons.size, list.adapter!!.itemCount)
        // The rows fit one screen together.
        assertEquals(serverCoupons.size, list.childCount)
        // The plainBinding layout stays hidden while coupons are shown.
        assertEquals(View.GONE, screen.getBinding().plainBinding.root.visibility)
        serverCoupons.forEachIndexed { i, coupon ->
            list.scrollToPosition(i)
            // Lets the scroll's layout run, so the view holder for position i exists.
            idle()
            val shown = texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
            assertTrue(shown.toString(), coupon.tit in shown)
            // The title must be a whole text of the row, while the id only has to appear inside
            // one.
            assertTrue(shown.toString(), shown.any { coupon.id in it })
        }

        // The first coupon's button opens its detail, with the coupon's text.
        list.scrollToPosition(0)
        idle()
        // The action button's id comes from the account module's resources.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.velvevex.account.R.id.action_button)!!.performClick()
        idle()
        val detail = waitFor({ "the coupon detail" }) {
            // The detail is found among the fragments of the coupon screen's parent manager,
            // beside the screen rather than inside it. The nullable cast gives null until the
            // dialog is added.
            screen.parentFragmentManager.fragments.firstOrNull { it is CouponDetailDialogFragment } as CouponDetailDialogFragment?
        }
        val detailTexts = texts(detail.requireView())
        assertTrue(detailTexts.toString(), serverCoupons[0].tit in detailTexts)
        assertTrue(detailTexts.toString(), serverCoupons[0].txt in detailTexts)
        // The texts stand one under another, and the close icon is drawn with a size and closes it.
        val shown = detail.binding
        // Four different top edges mean no two of these texts share a line.
        assertEquals(4, listOf(shown.titleText, shown.idText, shown.expDateText, shown.descriptionText).map { it.top }.distinct().size)
        assertTrue(shown.iconView.width > 0 && shown.iconView.height > 0 && shown.iconView.drawable != null)
        shown.iconView.performClick()
        // The dialog no longer being added means the icon's click dismissed it.
        waitFor({ "the detail closed" }) { detail.takeIf { !it.isAdded } }
    }

    /**
     * The screen on top of the selected tab's navigation host, or null while any step is missing.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
