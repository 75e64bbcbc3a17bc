/*
 * Draws one row of a list of ExpressUnavailableProduct. f folds scope and index flags into dirty,
 * then either calls O() or fetches items[index] and passes it, with itemScope.a(), to c_2.b
 * between T and r(false).
 */
package com.telvonia.v2.deliverytimeslotselection.expressdelivery

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import app.unavailable.ExpressUnavailableProduct
import functions.VariantSelector
import kotlin.collections.c_2
import lang.UnitValue

class ExpressItemContentLambda(val items: ArrayList<ExpressUnavailableProduct>) :
    VariantSelector<b_2, Int, d_2, Int, UnitValue> {
    override fun f(itemScope: b_2, index: Int, composable: d_2, changed: Int): UnitValue {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composable.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composable.d(index)) 32 else 16
        }
        // Skip the item when nothing changed and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composable.C()) {
            composable.O()
        } else {
            val product = this.items.get(index)
            composable.T(2087502143)
            c_2.b(product, itemScope.a(), composable, 0)
            composable.r(false)
        }
        return UnitValue.INSTANCE
    }
}
