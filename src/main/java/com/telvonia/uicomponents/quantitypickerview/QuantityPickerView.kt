package com.telvonia.uicomponents.quantitypickerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.quantitypicker.ExpansionState
import app.quantitypicker.QuantityFlowCollector
import app.quantitypicker.QuantityPickerViewState
import com.telvonia.uicomponents.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A product's quantity picker: add, subtract (removing at the minimum) and the quantity, which
 * opens the quantity input. A tap goes through QuantityFlowCollector, which applies it to the view
 * state; the add and subtract listeners hear the quantity from before the tap.
 */
class QuantityPickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var viewState = QuantityPickerViewState("", 0, null, 0, 0, 0, 0, 0, 0, 0, "", 1, 1, null, 0, null, null, null,
        false, null, ExpansionState.COLLAPSED, 0, 0, 0, 0, 0, -1, 0, null, null, "", "")
        private set
    var onRemoveClicked: (() -> Boolean)? = null
        private set
    var onMaxQuantityError: ((String) -> Unit)? = null
        private set
    var lastClickTime = 0L
        private set
    private var onAddClicked: ((Int) -> Unit)? = null
    private var onSubtractClicked: ((Int) -> Unit)? = null
    private val subtract: View
    private val quantity: TextView

    init {
        inflate(context, R.layout.view_quantity_picker, this)
        subtract = findViewById<View>(R.id.quantitySubtract)!!
        quantity = findViewById<TextView>(R.id.quantityText)!!
        findViewById<View>(R.id.quantityAdd)!!.setOnClickListener { onTap(0, onAddClicked) }
        subtract.setOnClickListener { onTap(1, onSubtractClicked) }
    }

    private fun onTap(type: Int, listener: ((Int) -> Unit)?) {
        val before = viewState.currentQuantity
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            QuantityFlowCollector(FlowCollector { listener?.invoke(before) }, this@QuantityPickerView, type).emit(Unit)
        }
    }

    /** A null state (a quantity below zero) is not applied. */
    fun setQuantityPickerViewState(state: QuantityPickerViewState?) {
        viewState = state ?: return
        quantity.text = state.currentQuantityText() ?: state.text
        subtract.isVisible = state.currentQuantity > 0
    }

    fun setQuantity(quantity: Int) = setQuantityPickerViewState(viewState.withCurrentQuantity(quantity))

    fun setLastInteractionTime(time: Long) {
        lastClickTime = time
    }

    fun setOnAddClicked(listener: (Int) -> Unit) {
        onAddClicked = listener
    }

    fun setOnSubtractClicked(listener: (Int) -> Unit) {
        onSubtractClicked = listener
    }

    /** The removal is taken as accepted once the listener has run. */
    fun setOnRemoveClicked(listener: () -> Unit) {
        onRemoveClicked = { listener(); true }
    }

    fun setOnMaxQuantityError(listener: (String) -> Unit) {
        onMaxQuantityError = listener
    }

    /** The label shown at 0 ("Add to cart") adds, as add does; a count opens the quantity input. */
    fun setOnQuantityTextClicked(listener: () -> Unit) =
        quantity.setOnClickListener { if (viewState.currentQuantity == 0) onTap(0, onAddClicked) else listener() }
}
