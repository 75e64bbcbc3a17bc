/*
 * Adapts an untyped four-argument callback into a typed cart update on the fragment's view model.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.model.entities.home.ProductItemEntity

internal class UpdateCartCallback(
    private val receiver: CartFragment
) : (Any?, Any?, Any?, Any?) -> Unit {
    fun update(
        item: ProductItemEntity,
        variantId: String,
        stockControlResponse: Int,
        moneyInfo: Int
    ) {
        // Items without an entry number are ignored, so no update is sent.
        val entryNumber = item.entryNumber ?: return
        // qtype must be set whenever an entry number exists, or the !! below throws.
        val qType = item.qtype
        val alternative = item.alternative
        // A missing pick-up store is sent as an empty string.
        val aNumber = item.pickUpStore
        receiver.viewModel.updateCart(
            entryNumber = entryNumber,
            qtype = qType!!,
            alternative = alternative,
            aNumber = aNumber ?: "",
            variantId = variantId,
            stockControlResponse = stockControlResponse,
            moneyResponse = moneyInfo
        )
    }

    override fun invoke(
        item: Any?,
        variantId: Any?,
        stockControlResponse: Any?,
        moneyInfo: Any?
    ) {
        // Each cast throws on null or on a wrong type, and the counts go through Number, so a Long
        // 3L becomes 3.
        update(
            item = item as ProductItemEntity,
            variantId = variantId as String,
            stockControlResponse = (stockControlResponse as Number).toInt(),
            moneyInfo = (moneyInfo as Number).toInt()
        )
    }
}
