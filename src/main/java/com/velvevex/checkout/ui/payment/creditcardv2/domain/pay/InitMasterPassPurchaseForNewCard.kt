/*
 * Sends the order number from a MasterPass new-card purchase response, or an empty string, to the
 * host's listener, which must be a PaymentOrderListener.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.pay

import com.velvevex.repository.data.checkout.source.remote.model.payment.InitMasterPassPurchaseResponse
import pager.PagerHost
import payment.PaymentOrderListener

internal suspend fun PagerHost.initMasterPassPurchaseForNewCard(
    it: InitMasterPassPurchaseResponse?
) {
    (orderListener as PaymentOrderListener).updateOrderNo(it?.orderNo ?: "")
}
