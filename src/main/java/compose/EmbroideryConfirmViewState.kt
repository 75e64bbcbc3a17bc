/*
 * Holds the confirm screen's selection, embroidery price, product price and rendered image bytes,
 * and formats a per-unit price text.
 */
package compose

import com.velvevex.telvonia.R

import android.content.Context
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice

data class EmbroideryConfirmViewState(
    val selection: EmbroideryData?,
    val price: EmbroideryPrice?,
    val productPrice : Double,
    val renderedImageBytes: ByteArray?
) {
    /**
     * The amount comes from the caller and only the currency comes from price. A null price or
     * currency gives an empty currency through orEmpty.
     */
    fun formatPriceText(discountedPrice: Double, context: Context) =
        context.getString(R.string.embroidery_per_unit_price, discountedPrice, price?.currency.orEmpty())
}
