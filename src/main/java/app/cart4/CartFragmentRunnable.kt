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
                // The adapter must already be set, otherwise !! throws.
                val adapter = fragment.getBinding().itemList.adapter!!
                fragment.getBinding().itemList.scrollToPosition(
                    adapter.itemCount
                )
            }

            1 -> {
                // If bottomSheetBehavior is null, only the state change is skipped. composePromo
                // is laid out again either way.
                fragment.bottomSheetBehavior?.state = 4
                fragment.getBinding().composePromo.requestLayout()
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
