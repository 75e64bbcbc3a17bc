package app.pdp.productinfo2

import android.view.View
import app.util3.AppUiUtils
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult

/**
 * Lambda implementation for ProductInfoListFragment's functional types.
 */
class ProductInfoListClickHandler(
    val fragment: ProductInfoListFragment,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Case 0 expects a ProductQuantityInputDialogResult. Every other case expects a View and
     * navigates back. A value of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = p0 as ProductQuantityInputDialogResult
                fragment.getViewModel().updateQuantity(result.quantity, false)
            }
            1 -> {
                // Only the type is checked; the view itself is not used.
                p0 as View
                AppUiUtils.findNavController(fragment).p()
            }
            else -> {
                p0 as View
                AppUiUtils.findNavController(fragment).p()
            }
        }
        return Unit
    }
}
