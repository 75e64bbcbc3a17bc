/*
 * Casts its argument to CheckoutPaymentOptionDetail, wraps it in
 * InitFetchPaymentOptionDetailAction and sends it through the view model.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import actions.InitFetchPaymentOptionDetailAction
import app.checkout.model.CheckoutPaymentOptionDetail

class PaymentOptionDetailHandler(
    private val viewModel: CreditCardViewModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        viewModel.sendEvent(InitFetchPaymentOptionDetailAction(p1 as CheckoutPaymentOptionDetail))
    }
}
