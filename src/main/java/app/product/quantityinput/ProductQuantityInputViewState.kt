/*
 * Holds everything the quantity dialog shows: texts, image, picker limits, the current and initial
 * quantity, the raw input text and the last validation error. It also derives the unit suffix and
 * kilogram mode from the picker properties, and formats quantities for messages.
 */
package app.product.quantityinput

import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.model.enums.QuantityType
import app.common3.withSeparator
import app.ui.helpers2.formatMillisAsSeconds

data class ProductQuantityInputViewState(
    val productId: String,
    val title: CharSequence?,
    val infoText: CharSequence? = null,
    val buttonTextResId: Int,
    val imageUrl: String?,
    val quantityPickerProperties: QuantityPickerProperties?,
    val currentQuantity: Int,
    var quantityText: String = "",
    val initialQuantity: Int = 0,
    val error: Throwable? = null,
) {
    /**
     * The suffix is empty when there are no properties or no unit text. It is recomputed on each
     * read.
     */
    val unitSuffix: String
        get() = quantityPickerProperties?.productUnitInfo?.text.orEmpty().withSeparator(" ")

    /**
     * In kilogram mode the gram count is formatted by formatMillisAsSeconds; other units print the
     * integer. Both results are trimmed.
     */
    fun formatQuantity(quantity: Int): String {
        val formattedQuantity = if (isKilogram) {
            formatMillisAsSeconds(quantity)
        } else {
            quantity.toString()
        }
        return formattedQuantity.trim()
    }

    /**
     * This is true only when the unit type string equals QuantityType.KG.type. Null properties
     * mean piece mode.
     */
    val isKilogram
        get() = quantityPickerProperties?.productUnitInfo?.type == QuantityType.KG.type
}
