package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PurchaseCallback

fun MasterPassRepository.checkMasterPassEndUserFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayCheckResult>> = callbackFlow {
    // If the session, token, msisdn or services are null, no request is made and the flow is
    // closed empty.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let close()
        val msisdn = session.msisdn ?: return@let close()
        masterPassClient.masterPassServices?.checkMasterPass(
            token,
            msisdn,
            TargetAdapter(PurchaseCallback(this@callbackFlow, masterPassRepository, 0), 27)
        ) ?: close()
    } ?: close()
    // Without awaitClose, callbackFlow throws IllegalStateException when the block returns.
    awaitClose()
}
