/*
 * Turns a caseIndex into one of two actions for ProductInfoListFragment. Case 0 sends the quantity
 * from a quantity input dialog result as an add-or-update cart request, and every other case pops
 * the navigation back stack.
 */
package app.pdp.productinfo2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult

/**
 * Lambda implementation for ProductInfoListFragment's functional types.
 */
class ProductInfoListClickHandler(
    val fragment: ProductInfoListFragment,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = value as ProductQuantityInputDialogResult
                fragment.viewModel.sendAddOrUpdateItemToCartRequest(result.quantity, false)
            }
            1 -> {
                // The cast throws ClassCastException when the value is not a View.
                value as View
                fragment.findNavController().popBackStack()
            }
            else -> {
                value as View
                fragment.findNavController().popBackStack()
            }
        }
        return Unit
    }
}
