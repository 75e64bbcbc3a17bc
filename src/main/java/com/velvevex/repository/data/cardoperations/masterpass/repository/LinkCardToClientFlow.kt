package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PaymentCallback

fun MasterPassRepository.linkCardToClientFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayResult>> = callbackFlow {
    // If any session value or the services are null, linking is skipped and the flow is closed
    // empty.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let close()
        val msisdn = session.msisdn ?: return@let close()
        masterPassClient.masterPassServices?.linkCardToClient(
            token,
            msisdn,
            TargetHolder(PaymentCallback(this@callbackFlow, masterPassRepository, 1), 26)
        ) ?: close()
    } ?: close()
    // Without awaitClose, callbackFlow throws IllegalStateException once this block finishes.
    awaitClose()
}
