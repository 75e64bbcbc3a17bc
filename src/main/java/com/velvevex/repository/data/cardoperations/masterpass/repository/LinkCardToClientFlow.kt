package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PaymentCallback

fun MasterPassRepository.linkCardToClientFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayResult>> = callbackFlow {
    // If any session value is null, linking is skipped and the flow stays open until the collector
    // cancels.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let
        val msisdn = session.msisdn ?: return@let
        masterPassClient.masterPassServices?.linkCardToClient(
            token,
            msisdn,
            TargetHolder(PaymentCallback(this@callbackFlow, masterPassRepository, 1), 26)
        )
    }
    // Without awaitClose, callbackFlow throws IllegalStateException once this block finishes.
    awaitClose()
}
