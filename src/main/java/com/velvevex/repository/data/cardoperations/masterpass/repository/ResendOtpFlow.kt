/*
 * Asks the MasterPass services to resend the one-time code for the session's reference number,
 * which is passed as is even when null. Any result arrives through the PurchaseCallback.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PurchaseCallback

fun MasterPassRepository.resendOtpFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayCheckResult>> = callbackFlow {
    masterPassClient.masterPassServices?.resendOtp(
        masterPassClient.session?.referenceNo,
        TargetAdapter(PurchaseCallback(this@callbackFlow, masterPassRepository, 3), 29)
    )
    awaitClose()
}
