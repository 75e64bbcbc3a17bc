package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment

/**
 * The checkout stepper's part of PageChangeDispatcher.kt (kind 1, the step's title), moved here:
 * the rest of that file names the second product page (`com.telvonia.v2.pdp`, left out), so it
 * can't compile.
 */
class PageChangeDispatcher(val target: Any?, val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> {
                val checkout = target as CheckoutFragment
                // Only pages 0 to 2 change the toolbar title. Page 1 also expects the adapter's
                // second fragment to be a PaymentFragment.
                when (position) {
                    0 -> checkout.binding.appBarBinding.setText(checkout.getString(2131952197))
                    1 -> {
                        val fragment: Fragment? = checkout.pagerAdapter?.fragments?.get(position)
                        (fragment as PaymentFragment).onPageShown()
                        checkout.binding.appBarBinding.setText(checkout.getString(2131952695))
                    }
                    2 -> checkout.binding.appBarBinding.setText(checkout.getString(2131952929))
                }
            }
        }
    }
}
