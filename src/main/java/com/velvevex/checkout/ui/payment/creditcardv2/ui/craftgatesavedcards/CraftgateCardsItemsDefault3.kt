/*
 * Maps a list index to a key by passing list[index] to keyProvider; out-of-range indices throw.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.craftgatesavedcards

class CraftgateCardsItemsDefault3(
    private val keyProvider: CraftgateCardsItemsDefault1,
    private val list: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyProvider(list[index])
    }
}
