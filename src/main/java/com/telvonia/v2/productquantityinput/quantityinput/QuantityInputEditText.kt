/*
 * Draws a suffix string on the canvas after the field's own text and offers a call that opens the
 * soft keyboard with the cursor at the end; `suffix` and `suffixVisible` are set by callers and
 * read on each draw.
 */
package com.telvonia.v2.productquantityinput.quantityinput

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager

class QuantityInputEditText(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatEditText(context, attrs) {
    private val suffixSpacing =
        context.resources.getDimensionPixelSize(R.dimen._075dp)
    var suffix = ""
    var suffixVisible = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing is skipped only when the suffix is hidden and the text is empty; in every other
        // case, including a hidden suffix with text present, the suffix is drawn.
        if (suffixVisible == false && text?.isEmpty() == true) {
            return
        } else {
            // The horizontal position is half the suffix width plus the spacing plus the full text
            // width; for example, widths of 20 and 50 with a spacing of 3 give 10 + 3 + 50 = 63.
            val x = paint.measureText(suffix) / 2
            val y = suffixSpacing + paint.measureText(text.toString())
            canvas.drawText(
                suffix,
                (x + y),
                baseline.toFloat(),
                paint
            )
        }
    }

    /** Opens the soft keyboard on this field, the cursor after its text. */
    fun showKeyboard() {
        setSelection(text?.length ?: 0)
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
