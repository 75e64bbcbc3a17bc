package app.cart4

import com.velvevex.cart.ui.CartFragment

/**
 * CartFragment içinde post edilen işleri caseIndex değerine göre çalıştırır.
 */
class CartFragmentRunnable(
    private val fragment: CartFragment,
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                // The adapter must already be set, otherwise !! throws. Nothing is scrolled once the view is gone.
                if (fragment.view == null) return
                val adapter = fragment.getBinding().itemList.adapter!!
                fragment.getBinding().itemList.scrollToPosition(
                    adapter.itemCount - 1
                )
            }

            1 -> {
                // If bottomSheetBehavior is null, only the state change is skipped. composePromo
                // is laid out again either way.
                fragment.bottomSheetBehavior?.state = 4
                // As in the last branch: the view may be gone by the time this runs (the payment
                // step's "Go to cart" shows the cart and at once switches to the first tab).
                if (fragment.view != null) fragment.getBinding().composePromo.requestLayout()
            }

            else -> {
                // Nothing is scrolled once the binding has been released.
                if (fragment.view != null) {
                    fragment.getBinding().itemList.smoothScrollToPosition(0)
                }
            }
        }
    }
}
