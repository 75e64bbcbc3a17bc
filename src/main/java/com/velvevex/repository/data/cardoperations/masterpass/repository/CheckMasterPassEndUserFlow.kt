package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PurchaseCallback

fun MasterPassRepository.checkMasterPassEndUserFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayCheckResult>> = callbackFlow {
    // If the session, token or msisdn is null, no request is made and the flow stays open until
    // the collector cancels.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let
        val msisdn = session.msisdn ?: return@let
        masterPassClient.masterPassServices?.checkMasterPass(
            token,
            msisdn,
            TargetAdapter(PurchaseCallback(this@callbackFlow, masterPassRepository, 0), 27)
        )
    }
    // Without awaitClose, callbackFlow throws IllegalStateException when the block returns.
    awaitClose()
}
