/*
 * Validates a transaction from the code field and the reference number held in the client's
 * session, the same value resendOtpFlow sends. The listener result is bridged into a flow through
 * MasterPassValidateListener, which receives this producer scope.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.masterpass.attributes.MasterPassEditText
import com.masterpass.results.ValidateTransactionResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun MasterPassRepository.validateTransactionFlow(masterPassEditText: MasterPassEditText):
        Flow<ResultStatus<ValidateTransactionResult>> = callbackFlow {
    masterPassClient.masterPassServices?.validateTransaction(
        masterPassEditText,
        masterPassClient.session?.referenceNo,
        MasterPassValidateListener(this, this@validateTransactionFlow)
    )
    awaitClose()
}
