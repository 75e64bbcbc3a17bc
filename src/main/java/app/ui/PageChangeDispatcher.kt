package app.ui

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.telvonia.R
// Kind 2 is a second form of LorveRiaSelectionFragment's own page callback: import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
// import app.lorveria.LorveRiaTab
import java.util.ArrayList
import java.util.ConcurrentModificationException
import kotlinx.coroutines.flow.update

class PageChangeDispatcher(val target: Any?, val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * A kind-5 instance fans each event out to a list of callbacks, with room for three before it
     * grows.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 5)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only the kind-5 fan-out forwards scroll progress, and every other kind ignores it.
        if (kind != 5) return

        // The ArrayList iterator fails if a callback adds or removes callbacks mid-dispatch, and
        // that failure is rethrown with the original as its cause.
        try {
            @Suppress("UNCHECKED_CAST")
            val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
            for (callback in list) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        } catch (exception: ConcurrentModificationException) {
            throw IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported",
                exception
            )
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val carousel = target as CarouselBannerView
                try {
                    val itemCount = carousel.autoScroller.itemCount
                    // This maps the pager position onto a real item, e.g. position 7 with 3 items
                    // gives 1. With zero items the modulo throws, and the catch below swallows it.
                    carousel.autoScroller.currentIndex = position % itemCount
                    carousel.updateIndicatorText()
                } catch (exception: Exception) {
                    // Failures while syncing the carousel position are ignored
                }
            }
            1 -> {
                val checkout = target as CheckoutFragment
                // Only pages 0 to 2 change the toolbar title. Page 1 also expects the adapter's
                // second fragment to be a PaymentFragment.
                when (position) {
                    0 -> checkout.binding.appBarBinding.setText(checkout.getString(R.string.checkout_step_delivery))
                    1 -> {
                        val fragment: Fragment? = checkout.pagerAdapter?.fragments?.get(position)
                        (fragment as PaymentFragment).onPageShown()
                        checkout.binding.appBarBinding.setText(checkout.getString(R.string.checkout_step_payment))
                    }
                    2 -> checkout.binding.appBarBinding.setText(checkout.getString(R.string.checkout_step_summary))
                }
            }
            2 -> {
                // Kind 2 is a second form of LorveRiaSelectionFragment's own page callback, which the
                // fragment registers itself (it keeps the selected page; LorveRiaTab is declared nowhere):
                // val deliveryFragment = target as LorveRiaSelectionFragment
                // // Once the binding has been cleared, selection events are ignored.
                // if (deliveryFragment.viewBinding != null) {
                //     // The pager's inner RecyclerView must not take part in nested scrolling
                //     val pagerRecycler = deliveryFragment.requireBinding().viewPager.children
                //         .firstOrNull { it is RecyclerView }
                //     if (pagerRecycler != null) {
                //         (pagerRecycler as RecyclerView).isNestedScrollingEnabled = false
                //     }
                //     // A null selectedPosition means no page has been selected yet, so the first
                //     // selection does not call onTabSelected and only later ones do.
                //     if (deliveryFragment.selectedPosition != null) {
                //         val fragment = deliveryFragment.pagerAdapter.fragments[position]
                //         (fragment as? LorveRiaTab)?.onTabSelected()
                //     }
                //     deliveryFragment.selectedPosition = position
                // }
            }
            3 -> {
                val infoList = target as ProductInfoListFragment
                val viewModel = infoList.viewModel
                // update may run this lambda again if the state changes in between, so it must
                // stay free of side effects. A null state stays null, and positions above 2 throw.
                // The tab at a position is the pager adapter's (without installments the
                // conditions tab sits at position 1).
                viewModel.pageState.update { state ->
                    if (state != null) {
                        val tab = when (position) {
                            0, 1, 2 -> infoList.productInfoListViewPagerAdapter.tabs[position]
                            else -> throw IllegalArgumentException("Undefined tab index!")
                        }
                        state.copy(selectedTabIndex = tab)
                    } else {
                        null
                    }
                }
            }
            // Kind 4 reacts the same way to page selection and to scroll-state changes.
            4 -> {
                // Kind 4 is ViewPager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer callback
                // (package-private in the library, which registers it itself), so it can't compile:
                // (target as r2.d_2).b(false)
            }
            else -> {
                // Kinds other than 0 to 4 are dispatched as a callback list.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (callback in list) callback.onPageSelected(position)
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception
                    )
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                val carousel = target as CarouselBannerView
                // Starting a drag stops a running auto-scroll, and returning idle restarts it. A
                // null timer means auto-scroll is stopped.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    val autoScroll = carousel.autoScroller
                    if (autoScroll.timer != null) {
                        autoScroll.stopAutoScroll()
                        return
                    }
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val autoScroll = carousel.autoScroller
                    if (autoScroll.timer == null) {
                        autoScroll.startAutoScroll()
                    }
                }
            }
            4 -> {
                // The library's FragmentMaxLifecycleEnforcer callback (see onPageSelected):
                // (target as r2.d_2).b(false)
            }
            5 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (callback in list) callback.onPageScrollStateChanged(state)
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception
                    )
                }
            }
            else -> {}
        }
    }
}
