/*
 * Turns a tap on a quantity picker into a new view state and hands it back through
 * setQuantityPickerViewState. Click type 0 handles the first add and any other type a repeat add.
 * Both paths read viewState, step it with increment, then ask loadingGate about the new quantity
 * to decide whether the state also shows loading.
 */
package app.quantitypicker

import android.os.SystemClock
import android.view.View
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView

class QuantityClickListener(
    private val quantityPickerView: QuantityPickerView,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            // First add: only while nothing is in the cart yet
            0 -> {
                // onAddClicked fires before the checks below, so it runs even for a tap that then
                // changes nothing.
                quantityPickerView.onAddClicked?.invoke()
                val state = quantityPickerView.viewState

                // A shown loader or any quantity above 0 ends the tap here, so from 1 upward only
                // the other click type can add.
                if (state.showLoading || state.currentQuantity > 0) return
                val updatedViewState = state.increment().run {
                    val loadingWhenChange = quantityPickerView.loadingGate
                    // With no gate set, or a gate that returns false, the incremented state is
                    // used as it is.
                    if (loadingWhenChange != null && loadingWhenChange.invoke(currentQuantity))
                        withLoading()
                    else
                        this
                }

                quantityPickerView.setQuantityPickerViewState(updatedViewState)
            }
            else -> {
                // Ignore clicks within 500 ms of the last one
                if (SystemClock.elapsedRealtime() - quantityPickerView.lastClickTime < 500L) return
                // lastClickTime is only read here and never set; this branch has no quantity
                // check, so it can also add from 0.
                val state = quantityPickerView.viewState

                if (state.showLoading) return
                val updatedViewState = state.increment().run {
                    val loadingWhenChange = quantityPickerView.loadingGate
                    if (loadingWhenChange != null && loadingWhenChange.invoke(currentQuantity))
                        withLoading()
                    else
                        this
                }

                quantityPickerView.setQuantityPickerViewState(updatedViewState)
            }
        }
    }
}
