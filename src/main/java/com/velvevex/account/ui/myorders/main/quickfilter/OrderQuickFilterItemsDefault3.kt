/*
 * Gives, for a list index, the content type that OrderQuickFilterItemsDefault1 returns for the
 * status filter at that index, which is always null.
 */
package com.velvevex.account.ui.myorders.main.quickfilter

import app.order.OrderStatusFilter

internal class OrderQuickFilterItemsDefault3(
    private val contentType: OrderQuickFilterItemsDefault1,
    private val items: List<OrderStatusFilter>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
