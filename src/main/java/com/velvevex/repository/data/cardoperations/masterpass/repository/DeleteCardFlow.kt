package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PaymentCallback

fun MasterPassRepository.deleteCardFlow(
    masterPassRepository: MasterPassRepository,
    cardName: String
): Flow<ResultStatus<INetPayResult>> = callbackFlow {
    // A missing session, token or msisdn skips the delete, and the flow then waits until the
    // collector cancels.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let
        val msisdn = session.msisdn ?: return@let
        masterPassClient.masterPassServices?.deleteCard(
            token,
            cardName,
            msisdn,
            TargetHolder(PaymentCallback(this@callbackFlow, masterPassRepository, 0), 25)
        )
    }
    // This keeps the channel open for the asynchronous callback. Returning without it makes
    // callbackFlow fail.
    awaitClose()
}
