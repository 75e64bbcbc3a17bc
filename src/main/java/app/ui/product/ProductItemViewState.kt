package app.ui.product

import android.content.Context
import app.common3.splitByUnderscore
import app.home.widget.WidgetProductContent
import com.velvevex.telvonia.R

data class ProductItemViewState(
    val item: WidgetProductContent
) {

    /**
     * Picks the pixel size from one of two dimensions, depending on whether the quantity picker is
     * visible.
     */
    fun imageSize(context: Context): Int {
        // A null picker flag counts as hidden.
        val isPickerVisible = item.isQuantityPickerVisible == true
        val dimension = if (isPickerVisible) R.dimen.product_item_view_state_dimension else R.dimen.product_item_view_state_dimension_0297
        return context.resources.getDimensionPixelSize(dimension)
    }

    fun firstLineText(): String {
        // A missing promotions list or first entry yields an empty string. The pieces from
        // splitByUnderscore are joined one per line. A non-String entry makes the cast throw.
        val promotionLine = (item.promotions?.getOrNull(0) as String?).orEmpty()
        return promotionLine.splitByUnderscore().joinToString("\n")
    }

    fun secondLineText(): String {
        // Works like firstLineText, but reads the second promotion instead.
        val promotionLine = (item.promotions?.getOrNull(1) as String?).orEmpty()
        return promotionLine.splitByUnderscore().joinToString("\n")
    }
}
