/*
 * Turns a list position into MasterPassCardKey's value for the card there, which is always null.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpasssavedcards

import payment.masterpass.MasterPassCardItem

internal class MasterPassCardIndex(
    private val key: MasterPassCardKey,
    private val items: List<MasterPassCardItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
