/*
 * Handles the quantity dialog's buttons. actionType 0 only dismisses the dialog; any other value
 * reads the current state, rounds kilogram quantities to the picker's increment, and sends the
 * result through the view model's result channel.
 */
package app.product.quantityinput

import android.view.View
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import app.ui.helpers2.unboxIntOrOne

class QuantityDialogClickListener(
    private val dialog: ProductQuantityInputDialog,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> dialog.dismiss()
            else -> {
                val viewModel = dialog.viewModel

                val state = viewModel.mutableViewState.value

                // Weight-based quantities are rounded to the nearest increment
                val quantity = if (state.isKilogram) {
                    val pickerProperties = state.quantityPickerProperties
                    val incrementValue = pickerProperties?.incrementValue.unboxIntOrOne()

                    // For example, with increment 250 and 1130 g, mod is 130, which is not below
                    // 125, so the result rounds up to 1250. With 1100 g, mod is 100, so it rounds
                    // down to 1000.
                    val mod = state.currentQuantity % incrementValue
                    // Integer division makes the midpoint for an odd increment round up: with
                    // increment 5, a mod of 2 goes up.
                    if (mod < incrementValue / 2) {
                        state.currentQuantity - mod
                    } else {
                        state.currentQuantity + (incrementValue - mod)
                    }
                } else {
                    state.currentQuantity
                }

                // The dialog is not dismissed here; that happens when the collector of the result
                // events receives this value.
                viewModel.resultEvents.trySend(
                    ProductQuantityInputDialogResult(
                        state.productId,
                        quantity
                    )
                )
            }
        }
    }
}
