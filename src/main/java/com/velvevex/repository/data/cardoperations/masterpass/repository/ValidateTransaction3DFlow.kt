/*
 * Runs the services' 3D transaction validation in the given MasterPassWebView and exposes the
 * outcome as a flow. A result can reach the collector only through the PaymentCallback handed this
 * producer scope.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.masterpass.attributes.MasterPassWebView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.masterpass.PaymentCallback

fun MasterPassRepository.validateTransaction3DFlow(
    masterPassWebView: MasterPassWebView,
): Flow<ResultStatus<IValidate3DResult>> = callbackFlow {
    masterPassClient.masterPassServices?.validateTransaction3D(
        masterPassWebView,
        PaymentCallback(
            this@callbackFlow,
            this@validateTransaction3DFlow,
            3
        )
    )
    awaitClose()
}
