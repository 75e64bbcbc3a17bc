/*
 * Click handler for a QuantityInput whose behaviour is fixed by mode: one instance opens the field
 * for typing, another steps the quantity down and a third steps it up. The stepping paths read the
 * entered text and change it by quantityMultiple according to the quantity type. They then write
 * the text back, drop focus and hide the keyboard. When the input has a listener, they compare the
 * item's stored and selected quantities and report the change through the cart holder's
 * quantityUpdater. Stepping up first compares the text with the formatted maximum and reports the
 * limit instead of stepping.
 */
package ui.quantity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cart.CartProductViewHolder
import app.common.QuantityFormatter
import app.coroutine.CoroutineEventHelper
import app.embroidery.compose.CartItemHolder
import app.forms.hideKeyboard
import com.velvevex.common.ui.custom.QuantityInput
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType
import com.velvevex.repository.model.enums.QuantityType

// mode 0 focuses the field and shows the keyboard, 1 steps the quantity down, anything else steps it up
class QuantityClickListener(
    @JvmField val input: QuantityInput,
    @JvmField val mode: Int,
) : View.OnClickListener {

    companion object {
        private const val ZERO = ""
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                with(input) {
                    etQuantity.requestFocus()
                    // Moves the cursor to the end of the current text, so typing appends rather
                    // than inserting in the middle of the number.
                    etQuantity.setSelection(etQuantity.text.toString().length)
                    val inputManager =
                        etQuantity.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The input method is asked explicitly to show the keyboard after focus is
                    // requested, using SHOW_IMPLICIT.
                    inputManager.showSoftInput(etQuantity, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            1 -> {
                with(input) {
                    // When the input is not clickable, the whole step is skipped: there is no text
                    // change and no update.
                    if (clickable) {
                        var finalQuantity = enteredQuantity()
                        // quantityMultiple and minQuantity must be set whenever a clickable input
                        // is stepped down; a null here throws.
                        val multiple = quantityMultiple!!
                        val min = minQuantity!!
                        val type = quantityTypeEnum()
                        // An empty or unparseable field (e.g. ".") is written back unchanged.
                        if (finalQuantity.toDoubleOrNull() != null) {
                            when (type) {
                                QuantityType.PIECE -> {
                                    // Pieces are whole numbers, so both values are truncated to
                                    // Int. The step applies only if the result stays above zero
                                    // and is at least min. For example, "5" with multiple "2" and
                                    // min "1" gives 3, while "2" with multiple "2" gives 0 and the
                                    // text stays "2".
                                    val difference = (finalQuantity.toDouble().toInt() - multiple.toDouble().toInt())
                                    if (difference > 0 && difference >= min.toDouble()) {
                                        finalQuantity = difference.toString()
                                    }
                                }

                                QuantityType.KG -> {
                                    // Kilograms are rounded to two decimals: 1.5 minus 0.25 gives
                                    // 1.25. The result is written with Double.toString, so 1.5
                                    // minus 0.5 shows as "1.0".
                                    val difference = Math.round((finalQuantity.toDouble() - multiple.toDouble()) * 100.0) / 100.0
                                    if (difference > 0 && difference >= min.toDouble()) {
                                        val number =
                                            Math.round(difference * 100.0) / 100.0
                                        finalQuantity = number.toString()
                                    }
                                }

                                else -> {}
                            }
                        }
                        // Text is written back even when no step was applied, so an unstepped
                        // value is left as it was.
                        etQuantity.setText(finalQuantity)
                        etQuantity.clearFocus()
                        hideKeyboard()

                        // The listener must be a CartItemHolder whose item is a ProductItemEntity
                        // and whose composeHolder is a CartProductViewHolder; any other type
                        // throws ClassCastException.
                        quantityInputListener?.let {
                            val cartHolder = it as CartItemHolder
                            val item = cartHolder.item as ProductItemEntity
                            item.selectedQuantity?.let { newQty ->
                                val oldQty = CoroutineEventHelper.parseWeightGrams(
                                    item.quantity,
                                    item.qtype ?: ZERO
                                )
                                val nw = CoroutineEventHelper.parseWeightGrams(
                                    newQty,
                                    item.qtype ?: ZERO
                                )
                                // The reported amount is the absolute difference of the two parsed
                                // quantities. DECREASE is sent whenever selectedQuantity is set,
                                // including when the two are equal and the difference is zero.
                                val diff = kotlin.math.abs(oldQty - nw)
                                (cartHolder.composeHolder as CartProductViewHolder).cartCallBacks.quantityUpdater.update(
                                    item,
                                    newQty,
                                    CartProductQuantityUpdateType.DECREASE.type,
                                    diff
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                with(input) {
                    if (clickable) {
                        val enteredQty = enteredQuantity()
                        val maxQty = maxQuantity!!
                        val formattedMaxQty = QuantityFormatter.formatMaxQuantity(
                            maxQty,
                            quantityTypeEnum()
                        )
                        // This is plain string equality, so the limit is reported only when the
                        // text matches the formatter's output exactly; "5" and "5.0" would not
                        // match.
                        if (enteredQty == formattedMaxQty) {
                            quantityInputListener?.let {
                                val currentMax = maxQuantity!!
                                val convertedType = convertedQuantityType!!
                                ((it as CartItemHolder).composeHolder as CartProductViewHolder).cartCallBacks.onMaxQuantityReached(
                                    currentMax,
                                    convertedType
                                )
                            }
                        } else {
                            var finalQuantity = enteredQuantity()
                            val multiple = quantityMultiple!!
                            val maxQty = maxQuantity!!
                            val type = quantityTypeEnum()
                            if (finalQuantity.toDoubleOrNull() != null) {
                                when (type) {
                                    QuantityType.PIECE -> {
                                        val sum = finalQuantity.toDouble().toInt() + multiple.toDouble().toInt()
                                        // Pieces are capped at three digits as well as at
                                        // maxQuantity. "998" plus 1 gives 999, but "999" plus 1
                                        // gives 1000, which has four digits, so the text stays
                                        // "999".
                                        if (sum.toString().length < 4 && sum <= maxQty.toDouble().toInt()) {
                                            finalQuantity = sum.toString()
                                        }
                                    }

                                    QuantityType.KG -> {
                                        // Rounding to two decimals removes floating-point noise:
                                        // 0.1 plus 0.2 is 0.30000000000000004, which times 100
                                        // rounds to 30, giving 0.3. A sum of exactly zero, or one
                                        // above maxQuantity, leaves the text unchanged.
                                        val sum = Math.round((finalQuantity.toDouble() + multiple.toDouble()) * 100.0) / 100.0
                                        if (sum != 0.0 && sum <= maxQty.toDouble()) {
                                            val number =
                                                Math.round(sum * 100.0) / 100.0
                                            finalQuantity = number.toString()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                            etQuantity.setText(finalQuantity)
                            etQuantity.clearFocus()
                            hideKeyboard()

                            quantityInputListener?.let {
                                val cartHolder = it as CartItemHolder
                                val item = cartHolder.item as ProductItemEntity
                                item.selectedQuantity?.let { newQty ->
                                    val oldQty = CoroutineEventHelper.parseWeightGrams(
                                        item.quantity,
                                        item.qtype ?: ZERO
                                    )
                                    val nw = CoroutineEventHelper.parseWeightGrams(
                                        newQty,
                                        item.qtype ?: ZERO
                                    )
                                    // As when stepping down, the absolute difference is sent, here
                                    // tagged INCREASE.
                                    val diff = kotlin.math.abs(oldQty - nw)

                                    (cartHolder.composeHolder as CartProductViewHolder).cartCallBacks.quantityUpdater.update(
                                        item,
                                        newQty,
                                        CartProductQuantityUpdateType.INCREASE.type,
                                        diff
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
