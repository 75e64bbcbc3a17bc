/*
 * Sends the uploaded change order's texts to orderTextsChannel, or null when the order or its
 * texts are null.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity

internal suspend fun UploadInvoiceViewModel.uploadInvoiceForChangeOrderOrderTexts(
    order: BrivaRelOrderEntity?,
) {
    orderTextsChannel.send(order?.orderTexts)
}
