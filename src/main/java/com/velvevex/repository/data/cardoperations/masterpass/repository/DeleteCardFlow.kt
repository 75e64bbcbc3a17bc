/*
 * Turns the MasterPass card-delete call into a flow, taking the token and msisdn from the client's
 * session. Nothing in this code sends into the channel, so any result or close must come from the
 * PaymentCallback handed this producer scope.
 */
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
    // A missing session, token, msisdn or services skips the delete, and the flow is closed
    // empty.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let close()
        val msisdn = session.msisdn ?: return@let close()
        masterPassClient.masterPassServices?.deleteCard(
            token,
            cardName,
            msisdn,
            TargetHolder(PaymentCallback(this@callbackFlow, masterPassRepository, 0), 25)
        ) ?: close()
    } ?: close()
    // callbackFlow throws IllegalStateException if its block ends without awaitClose, so this line
    // keeps the flow open until the callback or the collector ends it.
    awaitClose()
}
