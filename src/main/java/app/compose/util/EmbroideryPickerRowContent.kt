/*
 * Fills a LazyListScope with one entry per element of items. Kind 0 builds the color picker row
 * and any other kind builds the area picker row. Each branch builds content-type and item-content
 * lambdas from the same items list and onSelect callback. It then passes them to
 * LazyListScope.items with items.size as the count, so an empty list adds no entries.
 */
package app.compose.util

import androidx.compose.foundation.lazy.LazyListScope
import com.telvonia.v2.embroidery.ui.customize.areaItemContent
import com.telvonia.v2.embroidery.ui.customize.areaItemContentType
import com.telvonia.v2.embroidery.ui.customize.areaItemTypeDefault
import com.telvonia.v2.embroidery.ui.customize.colorItemContent
import com.telvonia.v2.embroidery.ui.customize.colorItemContentType
import com.telvonia.v2.embroidery.ui.customize.colorItemKey
import com.telvonia.v2.embroidery.ui.customize.colorItemTypeDefault

class EmbroideryPickerRowContent(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        val lazyListScope = obj as LazyListScope
        return when (kind) {
            0 -> {
                // Only the color row gets a key factory, built from items. The area branch passes
                // null instead, so Compose keys its entries by position.
                val keyFactory = colorItemKey(18, items)
                val populateTypes = colorItemTypeDefault
                val populateCounts = colorItemContentType(populateTypes, items)
                val dispatchEvents = colorItemContent(items, onSelect)
                lazyListScope.items(items.size, keyFactory, populateCounts, androidx.compose.runtime.internal.a_2(-632812321, dispatchEvents, true))
                Unit

            }

            else -> { val populateTypes = areaItemTypeDefault
                val populateCounts = areaItemContentType(populateTypes, items)
                val dispatchEvents = areaItemContent(items, onSelect)
                // This uses the same wrapper call and number as the color branch; only the key and
                // the two lambdas differ.
                lazyListScope.items(items.size, null, populateCounts, androidx.compose.runtime.internal.a_2(-632812321, dispatchEvents, true))
                Unit

             }
        }
    }
}
