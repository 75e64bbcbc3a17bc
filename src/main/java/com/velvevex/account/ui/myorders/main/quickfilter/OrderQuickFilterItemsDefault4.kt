/*
 * Draws the quick filter chip for the status filter at a list index, and a click on it passes that
 * filter to onFilterClick through ActionDispatcher. It builds a dirty mask from changed and from
 * the composer's answers, then either calls composer.O() or draws the chip between composer.T and
 * composer.r.
 */
package com.velvevex.account.ui.myorders.main.quickfilter

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import app.checkout.rewards.ActionDispatcher
import app.order.OrderStatusFilter
import app.ui.helpers3.renderFilterChip
import quickfilters.QuickFilterChipState

internal class OrderQuickFilterItemsDefault4(
    private val items: List<OrderStatusFilter>,
    private val onFilterClick: (OrderStatusFilter) -> Unit
) : (b_2, Int, d_2, Int) -> Unit {
    override fun invoke(
        itemScope: b_2,
        index: Int,
        composer: d_2,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Example: with changed 0 and both f and d true, dirty becomes 4 and then 36; 36 and 0x2db
        // is 0, not 146, so the chip is drawn.
        if ((dirty and 0x2db) == 146 && composer.C()) {
            composer.O()
        } else {
            val chipLabel = items[index]
            composer.T(1589856428)
            renderFilterChip(
                QuickFilterChipState(chipLabel),
                ActionDispatcher(4, onFilterClick, chipLabel),
                composer,
                0
            )
            composer.r(false)
        }
    }
}
