/*
 * Registers a new card and pays with it in one MasterPass call. The expiry and cvv
 * MasterPassEditText fields and the checkbox go to the services as widgets, not as text. The
 * outcome reaches the collector only through the PaymentCallback given this producer scope.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import android.widget.CheckBox
import com.masterpass.attributes.MasterPassEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PaymentCallback

fun MasterPassRepository.registerAndPurchaseFlow(
    orderNo: String,
    cardExpiryMonth: MasterPassEditText,
    expiryYearMonth: Int,
    expiryYear: Int,
    totalOrderAmount: String,
    installmentCount: String,
    cardName: String,
    cardNumber: String,
    validateCode: Int,
    cardholderName: String,
    cvv: MasterPassEditText,
    checkBox: CheckBox,
): Flow<ResultStatus<PurchaseResult>> = callbackFlow {
    // The amount string goes through toInt first, so a non-integer amount throws and ends the flow
    // with that exception. Unlike in purchaseFlow, installmentCount is passed as a string.
    masterPassClient.masterPassServices?.registerAndPurchase(
        orderNo,
        cardExpiryMonth,
        expiryYearMonth,
        expiryYear,
        totalOrderAmount.toInt(),
        installmentCount,
        cardName,
        cardNumber,
        validateCode,
        "",
        "",
        cardholderName,
        cvv,
        checkBox,
        PaymentCallback(this, this@registerAndPurchaseFlow, 2)
    )
    awaitClose()
}
