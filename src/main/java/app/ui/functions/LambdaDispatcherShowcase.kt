package app.ui.functions

import android.view.View
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent
import app.listing.action.ProductPreviewClickAction
import events.EventBus
import functions.Callback
import showcase.ShowcaseProductItem

/**
 * The home showcase's part of LambdaDispatcher.kt (kind 18, a showcase tag's tap: the tagged
 * product's preview), moved here: the rest of that file is still out of the build
 * (build/excluded/catalogue.txt).
 */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val ref: Any?, @JvmField val context: Any?) : Callback {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            18 -> { val view = value as View?
                val widget = ref as WidgetData
            val showcaseProductItem = context as ShowcaseProductItem
            // first product whose id or item id matches the showcase item's tag
            val productContent = widget.productContents?.filterIsInstance<WidgetProductContent>()?.firstOrNull { it.productId.equals(showcaseProductItem.tag.productId) || it.itemId.equals(showcaseProductItem.tag.productId) }
            // The match is checked on either id. If nothing matches, or productContents is
            // null, no event is posted.
            if (productContent != null) { EventBus.channel.post(ProductPreviewClickAction(productContent)) }
            Unit }
            // The other kinds are in LambdaDispatcher.kt, left out.
            else -> Unit
        }
    }
}
