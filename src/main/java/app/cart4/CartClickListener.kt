/*
 * Routes a cart-screen click to one CartFragment action, chosen by the actionId fixed when the
 * listener is built, so one class serves several buttons.
 */
package app.cart4

import android.view.View
import com.velvevex.cart.ui.CartFragment

class CartClickListener(
    val fragment: CartFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            ACTION_CONTINUE_SHOPPING -> {
                // Switches to the first tab and pops it back to its root
                fragment.bottomNavigator?.selectTab(0)
                fragment.bottomNavigator?.popToRoot(0, false)
            }
            ACTION_BACK_PRESS -> {
                // Does nothing when the fragment has no activity attached.
                fragment.activity?.onBackPressed()
            }
            ACTION_SHOW_CART_LIST -> {
                fragment.setBottomSheetExpanded(false)
            }
            ACTION_DELETE_ALL -> {
                fragment.onAllItemsDeleteBtnClicked()
            }
            else -> {
                // Any other id, such as 4 or -1, starts checkout.
                fragment.onCheckoutClicked()
            }
        }
    }

    companion object {
        /**
         * Private, so callers must pass the matching raw integers.
         */
        private const val ACTION_SHOW_CART_LIST = 2
        private const val ACTION_BACK_PRESS = 1
        private const val ACTION_CONTINUE_SHOPPING = 0
        private const val ACTION_DELETE_ALL = 3
    }
}
