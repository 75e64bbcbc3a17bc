/*
 * Sits in front of another FlowCollector and acts on each Unit emitted by the picker's add or
 * remove stream before anything reaches upStream. Type 0 adds and any other type removes. Each
 * path reads viewState, writes the new state with setQuantityPickerViewState, and forwards the
 * Unit only when the quantity really changed.
 */
package app.quantitypicker

import android.os.SystemClock
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import kotlinx.coroutines.flow.FlowCollector

class QuantityFlowCollector(
    private val upStream: FlowCollector<Unit>,
    private val quantityPickerView: QuantityPickerView,
    private val quantityFlowCollectType: Int
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val state = quantityPickerView.viewState
        // While loading, every emission is dropped and upStream sees nothing.
        if (state.showLoading) return

        when (quantityFlowCollectType) {
            // Add
            0 -> {
                // A maxQuantity of -1 means no upper limit; at or above the limit the error
                // callback gets the current text, or an empty string when that text is null.
                if (state.maxQuantity != -1 && state.currentQuantity >= state.maxQuantity) {
                    quantityPickerView.onMaxQuantityError?.invoke(
                        state.currentQuantityText().orEmpty()
                    )
                    return
                }
                quantityPickerView.setQuantityPickerViewState(state.increment())
                upStream.emit(value)
            }
            // Remove
            else -> {
                if (state.minQuantity < state.currentQuantity) {
                    // For example, with current 3, step 2 and min 0 the result is 1; from 2 it is
                    // 0, and the expansion state collapses.
                    val updatedAmount = state.currentQuantity - state.incrementQuantity
                    val updateType = state.expansionState.let {
                        if (updatedAmount == 0) it.collapse() else it
                    }
                    val viewState =
                        state.copy(currentQuantity = updatedAmount, expansionState = updateType)
                    // A negative result (current 1, step 2 gives -1) makes takeIf pass null to the
                    // setter, yet upStream still gets the value.
                    quantityPickerView.setQuantityPickerViewState(viewState.takeIf { updatedAmount >= 0 })
                    upStream.emit(value)

                } else if (state.currentQuantity <= state.minQuantity) {
                    // Taps at or below the minimum within 500 ms of lastClickTime are ignored.
                    if ((SystemClock.elapsedRealtime() - quantityPickerView.lastClickTime) < 500)
                        return
                    quantityPickerView.setQuantityPickerViewState(
                        quantityPickerView.viewState.withCurrentQuantity(
                            0
                        )
                    )
                    // Only an explicit true from onRemoveClicked adds loading; a null callback
                    // leaves the quantity at 0 with no loader, and upStream is not told.
                    val isRemoved = quantityPickerView.onRemoveClicked?.invoke() == true
                    if (isRemoved) {
                        quantityPickerView.setQuantityPickerViewState(quantityPickerView.viewState.withLoading())
                    }
                }
            }
        }
    }
}
