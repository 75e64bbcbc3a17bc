/*
 * Looks up the element at a Number index and returns keyLambda's result for it.
 */
package com.telvonia.v2.savedcards.ui.list.craftgate

class CraftgateCardsIndexLambda(
    val keyLambda: CraftgateCardsKeyLambda,
    val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return keyLambda(items[(index as Number).toInt()])
    }
}
