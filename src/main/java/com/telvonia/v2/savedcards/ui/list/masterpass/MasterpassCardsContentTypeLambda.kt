package com.telvonia.v2.savedcards.ui.list.masterpass

/** Default content type of a Masterpass card list item: none. */
class MasterpassCardsContentTypeLambda : (Any?) -> Any? {

    /**
     * Every item maps to null, so all cards share one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = MasterpassCardsContentTypeLambda()
    }
}
