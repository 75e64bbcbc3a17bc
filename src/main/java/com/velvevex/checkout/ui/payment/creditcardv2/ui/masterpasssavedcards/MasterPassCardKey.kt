package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpasssavedcards

// Content type of a saved card row; every row shares the same (null) type.
internal class MasterPassCardKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every row reports the same content type.
     */
    override fun invoke(item: Any?): Any? = null
}
