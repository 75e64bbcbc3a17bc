/*
 * Holds everything a quantity picker needs to draw itself, from text styling and drawables to
 * paddings, bounds and the current quantity. The state is immutable: increment, withLoading and
 * withCurrentQuantity each return a copy that changes the quantity, the loading flag and the
 * expansion state together, and currentQuantityText turns the quantity into display text.
 */
package app.quantitypicker

import android.graphics.drawable.Drawable
import java.text.NumberFormat
import java.util.Locale

data class QuantityPickerViewState(
    val text: String,
    val textColor: Int,
    val textBackgroundDrawable: Drawable?,
    val textSize: Int,
    val textStyle: Int,
    val quantityTextColor: Int,
    val quantityTextSize: Int,
    val quantityTextStyle: Int,
    val currentQuantity: Int,
    val quantityType: Int,
    val quantitySuffixText: String,
    val defaultQuantity: Int,
    val incrementQuantity: Int,
    val backgroundDrawable: Drawable?,
    val progressTintColor: Int,
    val addIconDrawable: Drawable?,
    val subtractIconDrawable: Drawable?,
    val removeIconDrawable: Drawable?,
    val showLoading: Boolean,
    val quantityBackgroundDrawable: Drawable?,
    val expansionState: ExpansionState,
    val orientation: Int,
    val buttonHorizontalPadding: Int,
    val buttonVerticalPadding: Int,
    val progressVerticalPadding: Int,
    val quantityBackgroundVerticalPadding: Int,
    val maxQuantity: Int,
    val minQuantity: Int,
    val disabledAddIconDrawable: Drawable?,
    val disabledSubtractIconDrawable: Drawable?,
    val addContentDescription: String,
    val removeContentDescription: String
) {

    // Quantity type 1 is shown in thousandths with two decimals.
    fun currentQuantityText(): String? = currentQuantity.takeIf { it != 0 }
        ?.let { quantity ->
            (when (quantityType) {
                // Locale.UK fixes the decimal separator as a dot whatever the device locale, so
                // 1500 with suffix " kg" gives "1.50 kg"; a zero quantity returns null before any
                // formatting.
                1 -> with(NumberFormat.getNumberInstance(Locale.UK)) {
                    // Without grouping, 1234567 becomes "1234.57" rather than "1,234.57".
                    isGroupingUsed = false
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                    format((quantity / 1000.0))
                }
                else -> quantity.toString()
            } + quantitySuffixText).trim()
        }

    fun increment(): QuantityPickerViewState {
        return copy(
            currentQuantity = if (currentQuantity == 0) {
                // Starting from zero jumps straight to defaultQuantity, and only later calls add
                // incrementQuantity, so default 500 and step 250 give 0, 500, 750.
                defaultQuantity
            } else {
                currentQuantity + incrementQuantity
            }, expansionState = expansionState.expand()
        )
    }

    fun withLoading(): QuantityPickerViewState {
        return copy(showLoading = true, expansionState = expansionState.expand())
    }

    /**
     * A quantity coming back ends any loading; zero collapses the picker, and anything else
     * expands it.
     */
    fun withCurrentQuantity(currentQuantity: Int): QuantityPickerViewState {
        return copy(
            currentQuantity = currentQuantity,
            showLoading = false,
            expansionState = if (currentQuantity == 0) {
                expansionState.collapse()
            } else {
                expansionState.expand()
            }
        )
    }
}
