/*
 * A plus/minus quantity stepper built around an editable text field, bounded by a minimum, a
 * maximum, a multiple and a quantity type that are all held as strings. Each of the four bound
 * setters re-runs setupInputBehavior. That method does nothing until all four are non-empty, then
 * wires the key filter, the focus, editor-action and text-watcher handlers, and the button
 * handlers. Committing an edit runs formatQuantity to clamp and normalise the text, then notifies
 * quantityInputListener. The plus and minus buttons never edit the text themselves; they pass the
 * stepped value to the listener's manageQuantityInput, and updateButtonStates greys a button out
 * when the text equals a formatted bound.
 */
package com.velvevex.common.ui.custom

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvevex.common.R
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.ui.ListenerEditText
import formatting.formatWithType
import forms.refreshLayout
import listeners.QuantityInputListener
import numbers.parseDoubleOrNull
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class QuantityInput (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var etQuantity: ListenerEditText
    lateinit var flMinus: FrameLayout
    lateinit var flPlus: FrameLayout
    lateinit var frameLayout: FrameLayout

    /**
     * Gets updateQuantityInput after each committed edit and manageQuantityInput with the proposed
     * stepped value from the buttons; when it is null, edits are still formatted but nothing is
     * told.
     */
    var quantityInputListener: QuantityInputListener? = null

    var minQuantity: String? = ""
        set(value) {
            field = value
            setupInputBehavior()
        }
    var maxQuantity: String? = ""
        set(value) {
            field = value
            setupInputBehavior()
        }
    var quantityMultiple: String? = ""
        set(value) {
            field = value
            setupInputBehavior()
        }
    var quantityType: String? = ""
        set(value) {
            field = value
            setupInputBehavior()
        }

    /**
     * Set by setupInputBehavior to "KG" or "adet" for the matching type; stays empty before setup
     * and is unchanged for any other type.
     */
    var convertedQuantityType: String? = ""

    /**
     * Kept so a repeated setupInputBehavior can remove the previous watcher first: click and focus
     * handlers are replaced by their setters, but text watchers would pile up.
     */
    private var quantityTextWatcher: TextWatcher? = null

    init {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.merge_quantity, null)

        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        view.layoutParams = lp

        this.addView(view)

        // The !! calls make construction fail at once if the inflated layout lacks any of these
        // ids.
        etQuantity = view.findViewById<ListenerEditText>(R.id.etQuantity)!!
        flMinus = view.findViewById<FrameLayout>(R.id.flMinus)!!
        flPlus = view.findViewById<FrameLayout>(R.id.flPlus)!!
        frameLayout = view.findViewById<FrameLayout>(R.id.frameLayout)!!
    }

    private fun setEnableValueToDecButton(value: Boolean) {
        flMinus.isEnabled = value
        if (value.not()) {

            flMinus.setBackgroundColor(Color.rgb(218, 218, 218))

        } else {

            flMinus.background = null
            // This sets the background of the whole QuantityInput, not of the button, each time a
            // button is re-enabled.
            background = this.resources.getDrawable(R.drawable.round_rectangle_light_1, null)

        }
    }

    private fun setEnableValueToIncButton(value: Boolean) {
        flPlus.isEnabled = value
        if (value.not()) {

            flPlus.setBackgroundColor(Color.rgb(218, 218, 218))

        } else {

            flPlus.background = null
            background = this.resources.getDrawable(R.drawable.round_rectangle_light_1, null)

        }
    }

    fun updateButtonStates() {

        // The check is a text match against the bound after formatWithType, so the text must look
        // exactly like the formatted bound for the button to disable. A button is re-enabled only
        // when it is currently disabled, so backgrounds are not reset on every keystroke.
        if (this.getEnteredQuantity() == minQuantity!!.formatWithType(getQuantityTypeEnum())) {

            this.setEnableValueToDecButton(false)

        } else {

            if (this.flMinus.isEnabled.not()) this.setEnableValueToDecButton(true)
        }

        if (this.getEnteredQuantity() == maxQuantity!!.formatWithType(getQuantityTypeEnum())) {

            this.setEnableValueToIncButton(false)

        } else {

            if (this.flPlus.isEnabled.not()) this.setEnableValueToIncButton(true)
        }
    }

    fun formatQuantity() {

        var quantity: String

        // Empty text is replaced by the formatted minimum rather than clamped.
        if(this.getEnteredQuantity().isEmpty()) {
            this.etQuantity.setText(this.minQuantity!!.formatWithType(getQuantityTypeEnum()))
        }

        else {

            quantity = this.getEnteredQuantity()

            val min = minQuantity!!
            val max = maxQuantity!!

            val type = QuantityType.fromString(quantityType)!!

            // Clamp the entered value into the [min, max] range
            if ((quantity.parseDoubleOrNull() ?: 0.0) > max.toDouble()) {
                // PIECE truncates the bound through toInt, so a maximum of "10.5" becomes "10"; KG
                // gives "10.5"; any other type keeps the entered text.
                when (type) {
                    QuantityType.PIECE -> {
                        quantity = max.toDouble().toInt().toString()
                    }

                    QuantityType.KG -> {
                        quantity = max.toDouble().toString()
                    }

                    else -> {}
                }

            } else if ((quantity.parseDoubleOrNull() ?: 0.0) < min.toDouble()) {
                // Text that fails to parse counts as 0.0, so with a positive minimum it is
                // replaced by that minimum.
                when (type) {
                    QuantityType.PIECE -> {
                        quantity = min.toDouble().toInt().toString()
                    }

                    QuantityType.KG -> {
                        quantity = min.toDouble().toString()
                    }

                    else -> {}
                }

            } else {
                // A lone decimal point is expanded to "0." before the type-specific formatting.
                if (quantity == ".") {
                    quantity = "0."
                }
            }

            when (type) {
                QuantityType.PIECE -> {}
                QuantityType.KG -> {
                    // Pins the separator to '.' whatever the locale, since the rest of this method
                    // splits and parses on '.'. The "0.0" pattern keeps exactly one fraction
                    // digit, so "2.36" becomes "2.4" and "3" becomes "3.0".
                    val normpuanSymbols = DecimalFormatSymbols(Locale.getDefault())
                    normpuanSymbols.decimalSeparator = '.'
                    quantity = DecimalFormat("0.0", normpuanSymbols).format(quantity.parseDoubleOrNull() ?: 0.0)
                }
                else -> {}
            }

            // Text with two or more fraction digits is rounded to two decimals and then formatted
            // with "0.0", e.g. "1.256" gives 1.26 and then "1.3". After the KG step above the text
            // has one fraction digit, so for KG this branch is not entered.
            if (quantity.contains(".")) {
                val _tepPoints:Array<String> = quantity.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val tempPoints = _tepPoints[1]

                if (tempPoints.length >= 2) {
                    val qtt = (Math.round(quantity.toDouble() * 100.0) / 100.0).toString()

                    if (qtt.contains(".")) {
                        val normpuanSymbols = DecimalFormatSymbols(Locale.getDefault())
                        normpuanSymbols.decimalSeparator = '.'
                        quantity = DecimalFormat("0.0").format(qtt.toDouble())
                    }
                }
            }

            this.etQuantity.setText(quantity)
        }

        // If the field still has focus, clearFocus fires the focus listener, which formats again
        // and notifies the listener. One commit can therefore reach updateQuantityInput more than
        // once.
        this.etQuantity.clearFocus()

        refreshLayout(this)
    }

    fun setupInputBehavior() {
        // All four setters call this, so it exits until the last one is set and then runs again on
        // every later change.
        if(minQuantity.isNullOrEmpty() ||
           maxQuantity.isNullOrEmpty() ||
           quantityMultiple.isNullOrEmpty() ||
           quantityType.isNullOrEmpty()) {

            return
        }

        when(QuantityType.fromString(quantityType)) {

            QuantityType.KG -> {

                convertedQuantityType = "KG"

                // KG accepts digits and '.'; PIECE accepts digits only, so typed PIECE text never
                // holds a decimal point.
                etQuantity.keyListener = DigitsKeyListener.getInstance("0123456789.")
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER or
                                       InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            QuantityType.PIECE -> {

                convertedQuantityType = "adet"

                etQuantity.keyListener = DigitsKeyListener.getInstance("0123456789")
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER
            }

            else -> {}
        }

        frameLayout.setOnClickListener {

            // Reading clickable moves the shared click timestamp, so this tap and the plus and
            // minus buttons share one 500 ms debounce window.
            if (clickable) {

                if(etQuantity.text.isNullOrEmpty().not())
                    etQuantity.setSelection(etQuantity.text!!.length)
                else etQuantity.setSelection(0)

                etQuantity.requestFocus()

                // The cast needs the view's context to be an Activity; toggleSoftInput flips the
                // keyboard's visibility.
                val imm = (frameLayout.context as Activity).getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }

        etQuantity.setKeyImeChangeListener { _ ->

            this.formatQuantity()

            refreshLayout(this)
            quantityInputListener?.updateQuantityInput()

            false
        }

        etQuantity.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->

            if (!hasFocus)  {
                this.formatQuantity()

                refreshLayout(this)
                quantityInputListener?.updateQuantityInput()
            }
        }

        etQuantity.setOnEditorActionListener { view, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_PREVIOUS) {

                this.formatQuantity()

                refreshLayout(this)
                quantityInputListener?.updateQuantityInput()

                // Returning false leaves the action unhandled, so the default editor behaviour for
                // it still runs.
                false

            } else {
                false
            }
        }

        quantityTextWatcher?.let { etQuantity.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(quantity: Editable?) {
                // Blank text skips the update, so clearing the field leaves the buttons as they
                // were.
                if (!quantity.isNullOrBlank()) {
                    updateButtonStates()
                }
            }
        }
        quantityTextWatcher = watcher
        etQuantity.addTextChangedListener(watcher)

        flMinus.setOnClickListener {
            if(clickable) {
                val enteredQuantity = getEnteredQuantity()

                // Unlike updateButtonStates, this compares the raw text with the unformatted
                // minQuantity; text that fails toFloatOrNull also ends the click without effect.
                if(enteredQuantity.isBlank() || enteredQuantity == minQuantity) return@setOnClickListener

                // The stepped value is only proposed: the field's text stays unchanged here and is
                // passed to the listener with true for a decrease.
                val decreasedQuantity =
                    ((enteredQuantity.toFloatOrNull() ?: return@setOnClickListener) - getQuantityTypeEnum().quantitySign())

                quantityInputListener?.manageQuantityInput(true,
                    decreasedQuantity.formatWithType(getQuantityTypeEnum())
                )

                refreshLayout(this)
            }
        }

        flPlus.setOnClickListener {
            if(clickable){
                val enteredQuantity = getEnteredQuantity()

                if(enteredQuantity.isBlank() || enteredQuantity == maxQuantity) return@setOnClickListener

                val increasedQuantity =
                    ((enteredQuantity.toFloatOrNull() ?: return@setOnClickListener) + getQuantityTypeEnum().quantitySign())

                // false: an increase (the minus button passes true)
                quantityInputListener?.manageQuantityInput(false,
                    increasedQuantity.formatWithType(getQuantityTypeEnum())
                )

                refreshLayout(this)
            }
        }

        // Runs last so the buttons match the current text once all handlers are in place.
        this.updateButtonStates()
    }

    private fun getQuantityTypeEnum(): QuantityType {
        // Throws when fromString returns null for the current quantityType.
        return QuantityType.fromString(quantityType)!!
    }

    fun getEnteredQuantity(): String {

        return this.etQuantity.text.toString()
    }

    private var lastClickTime: Long = 0

    // Debounce: rejects a click that comes within 500 ms of the last accepted one
    private val clickable: Boolean
        get() {
            // E.g. clicks at 1000 ms and 1300 ms: the second is rejected and the timestamp stays
            // at 1000, so a third click at 1600 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return false
            }
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

    fun getText(): String {
        return etQuantity.text.toString()
    }

    fun setText(text: String?) {

        // Null or empty input shows the formatted minimum instead, the same as formatQuantity does
        // for an empty field.
        if (!text.isNullOrEmpty()) {
            etQuantity.setText(text)
        } else {
            etQuantity.setText(
                minQuantity!!.formatWithType(getQuantityTypeEnum())
            )
        }
    }

    companion object {
        const val ZERO = 0
    }
}
