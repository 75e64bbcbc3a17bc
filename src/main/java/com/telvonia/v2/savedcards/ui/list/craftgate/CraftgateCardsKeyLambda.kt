/*
 * A key function that returns null for every item it receives.
 */
package com.telvonia.v2.savedcards.ui.list.craftgate

object CraftgateCardsKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
