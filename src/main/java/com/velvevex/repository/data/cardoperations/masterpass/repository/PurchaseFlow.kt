/*
 * Starts a MasterPass purchase with a payment token and exposes its outcome as a flow. The order
 * number comes from the client's session at call time.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PurchaseCallback

fun MasterPassRepository.purchaseFlow(
    paymentToken: String,
    referenceNumber: String,
    validateCode: String,
    totalOrderAmount: String,
    installmentCount: Int

): Flow<ResultStatus<PurchaseResult>> = callbackFlow {
    // toInt throws NumberFormatException for an amount such as "12.50", so the flow fails before
    // purchase runs.
    masterPassClient.masterPassServices?.purchase(
        paymentToken,
        referenceNumber,
        totalOrderAmount.toInt(),
        masterPassClient.session?.orderNo,
        validateCode,
        installmentCount,
        "",
        "",
        null,
        PurchaseCallback(this, this@purchaseFlow, 2)
    )
    awaitClose()
}
