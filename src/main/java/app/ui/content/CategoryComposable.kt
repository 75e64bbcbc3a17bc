/*
 * Composable lambda that draws the categories as a product carousel when kind is 0 and as a
 * category carousel otherwise, passing content, modifier and adjusted flags through.
 */
package app.ui.content

import androidx.compose.runtime.d_2
import app.catalog.CategoryLayerOneItem
import app.helpers.CategoryUtils
import app.ui.helpers3.ComposeWidgets
import functions.Callback
import functions.TwoArgCallback
import modifier.ComposeModifier
import runtime.ComposeUtils

class CategoryComposable(
    val categories: List<CategoryLayerOneItem>,
    val content: Callback<Any?>,
    val modifier: ComposeModifier,
    val flags: Int,
    val kind: Int
) : TwoArgCallback<Any?, Any?> {

    override fun invoke(value: Any?, changed: Any?): Any? {
        val composer = value as d_2
        if (kind == 0) {
            // Flags get bit 0 forced on before ComposeUtils.updateChangedFlags, and the second
            // invoke argument is ignored.
            ComposeWidgets.ProductCarousel(ComposeUtils.updateChangedFlags(flags or 1), content, modifier, composer, categories)
        } else {
            CategoryUtils.CategoryCarousel(ComposeUtils.updateChangedFlags(flags or 1), content, modifier, composer, categories)
        }
        return Unit
    }
}
