package com.telvonia.v2.savedcards.ui.list.masterpass

/** Resolves the content type of the card at the given list index. */
class MasterpassCardsIndexLambda(
    @JvmField val contentType: MasterpassCardsContentTypeLambda,
    @JvmField val list: List<*>
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        // The index must be a Number within the list's bounds, or the cast or lookup throws.
        return contentType(list[(index as Number).toInt()])
    }
}
