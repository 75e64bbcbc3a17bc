/*
 * Asks the MasterPass services for the session user's cards, using the session token and msisdn.
 * The only path for a result back to the collector is the PurchaseCallback, which is given this
 * producer scope.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import delegates.TargetAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PurchaseCallback

fun MasterPassRepository.fetchMasterPassCardsFlow(
    masterPassRepository: MasterPassRepository
): Flow<ResultStatus<INetPayCheckResult>> = callbackFlow {
    // With no session, token, msisdn or services, getCards is never called and the flow is closed
    // empty.
    masterPassClient.session?.let { session ->
        val token = session.token ?: return@let close()
        val msisdn = session.msisdn ?: return@let close()
        masterPassClient.masterPassServices?.getCards(
            token,
            msisdn,
            TargetAdapter(PurchaseCallback(this@callbackFlow, masterPassRepository, 1), 28)
        ) ?: close()
    } ?: close()
    // getCards returns before any result is delivered, and awaitClose keeps the flow open for the
    // callback.
    awaitClose()
}
