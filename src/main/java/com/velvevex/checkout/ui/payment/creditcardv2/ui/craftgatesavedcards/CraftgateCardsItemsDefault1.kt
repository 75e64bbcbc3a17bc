/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.craftgatesavedcards

object CraftgateCardsItemsDefault1 : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return null
    }
}
