package com.velvevex.account.ui.myorders.main.quickfilter

// Default content type of the quick filter items: no content type.
internal object OrderQuickFilterItemsDefault1 : (Any?) -> Any? {
    /**
     * Returns null for every item, whatever its value.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
