/*
 * Handles a back press in one of four ways chosen by type, and casts the untyped context to what
 * that branch needs: a lambda to run, the main activity with its checkout pager, a NavController
 * to pop, or a FragmentManager whose back stack is popped. For the activity branch on the home
 * tab, the checkout pager's page is first mapped to a CheckoutBackPressType. That value then
 * decides whether the activity handles the press and whether a redirect home is posted. A context
 * of the wrong kind throws ClassCastException, but only once a press arrives.
 */
package ui.listeners

import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import navigator.util.getCurrentFragment
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import com.velvevex.repository.model.enums.CheckoutBackPressType
import com.velvevex.repository.model.enums.NavHosts

class BackPressCallback : OnBackPressedCallback {

    val type: Int
    /**
     * Must match type: a () -> Unit for 0, the main activity for 1, a NavController for 2, and a
     * FragmentManager for any other value.
     */
    val context: Any?

    // The flag only tells this overload apart; callbacks made with it start disabled.
    constructor(type: Int, context: Any?, startDisabled: Boolean) : super(false) {
        this.type = type
        this.context = context
    }

    /**
     * This overload takes context before type and starts enabled.
     */
    constructor(context: Any?, type: Int) : super(true) {
        this.type = type
        this.context = context
    }

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                // Writes a fixed line to standard output before running the lambda.
                println("Geri tuşu yakalandı")
                (context as () -> Unit).invoke()
            }

            1 -> {
                val myActivity = context as MainActivity

                // Without a current destination, or on this one, the activity is closed.
                if (myActivity.currentNavigation.tabId == null || myActivity.currentNavigation.tabId == 2131362383) {
                    myActivity.finish()
                    return
                }

                // With no current fragment nothing happens, yet the press still counts as handled
                // by this enabled callback.
                myActivity.currentNavigation.fragment?.let {
                    when (myActivity.currentNavigation.tabId) {
                        R.id.menu_home -> {
                            // On this tab the current fragment must be a CheckoutFragment, or the
                            // cast throws.
                            val item = getCurrentFragment(it) as CheckoutFragment
                            val viewPager = item.binding.viewPager
                            // Page 0 flags a redirect to the cart and yields BACKTOCART. Page 1
                            // yields BACKINCHECKOUT, page 2 yields BACKTOHOME and any other page
                            // yields BACKTOCART. A pager without an adapter yields BACKTOHOME.
                            val positionCheckoutBackPress = if (viewPager.adapter != null) {
                                when (viewPager.currentItem) {
                                    0 -> {
                                        item.viewModel.checkoutRedirect.setRedirectFromDeliveryPageToCartFragment(
                                            true
                                        )
                                        CheckoutBackPressType.BACKTOCART
                                    }

                                    1 -> {
                                        // While paymentEnabled is false, a shown payment-type
                                        // screen goes back to the type list; with none shown, the
                                        // pager moves back one page, from 1 to 0.
                                        if (!item.viewModel.paymentEnabled) {
                                            val fragment =
                                                (item.pagerAdapter?.fragments?.get(1) as PaymentFragment)
                                            val currentFragment = fragment.paymentTypeFragment
                                            if (currentFragment is CreditCardFragment) {
                                                fragment.showPaymentTypeList()
                                            } else if (currentFragment is CashAtTheDoorFragment) {
                                                fragment.showPaymentTypeList()
                                            } else if (currentFragment is CreditCartAtTheDoorFragment) {
                                                fragment.showPaymentTypeList()
                                            } else if (currentFragment is TransferFragment) {
                                                fragment.showPaymentTypeList()
                                            } else if (currentFragment is MobilePaymentFragment) {
                                                fragment.showPaymentTypeList()
                                            } else {
                                                item.binding.viewPager.currentItem -= 1
                                            }
                                        }
                                        // This value matches neither check below, so the press
                                        // stays inside checkout.
                                        CheckoutBackPressType.BACKINCHECKOUT
                                    }

                                    2 -> {
                                        CheckoutBackPressType.BACKTOHOME
                                    }

                                    else -> CheckoutBackPressType.BACKTOCART

                                }
                            } else {
                                CheckoutBackPressType.BACKTOHOME
                            }
                            if (positionCheckoutBackPress == CheckoutBackPressType.BACKTOCART) {
                                myActivity.handleBackPress()
                            }
                            if (positionCheckoutBackPress == CheckoutBackPressType.BACKTOHOME) {
                                // The activity handles the press first, then the home nav host is
                                // asked to open the URI taken from main_frag_url.
                                myActivity.handleBackPress()
                                myActivity.mainViewModel.sharedValues.redirectNavHostAndFragment.value =
                                    Pair(
                                        NavHosts.HOME,
                                        Uri.parse(myActivity.getString(R.string.main_frag_url))
                                    )
                            }
                        }

                        else -> {
                            myActivity.handleBackPress()
                        }
                    }
                }
            }

            2 -> {
                val navController = context as NavController
                if (navController.currentBackStack.value.isNotEmpty())
                    // Popping inclusively removes the current destination itself; with an empty
                    // back stack the press is consumed and nothing changes.
                    navController.popBackStack(
                        navController.currentDestination!!.id,
                        true
                    )

            }

            else -> {
                val fragmentManager = context as FragmentManager
                // Pending transactions run first so the check and the pop see the current back stack.
                fragmentManager.executePendingTransactions()
                // With an entry on the manager's back stack the press pops it; otherwise this
                // callback steps aside and the press goes on to the next handler.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStackImmediate()
                } else {
                    // Disabling first keeps the re-dispatched press from reaching this callback
                    // again, and the callback stays disabled afterwards; if the host is not an
                    // OnBackPressedDispatcherOwner, the press ends here.
                    isEnabled = false
                    (fragmentManager.host as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher?.onBackPressed()
                }
            }

        }

    }

}
