/*
 * Feeds the wallet's transaction-validation callbacks into the callbackFlow that
 * MasterPassRepository.validateTransaction builds, which stays open until close(). Each error
 * callback sends one Failure and closes; onSuccess launches a coroutine in that scope with the
 * result and does not close it here.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import app.checkout.state.Failure
import app.checkout.state.Result
import app.sheet.ServiceResultError
import com.masterpass.interfaces.ValidateTransactionListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.ValidateTransactionResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class MasterPassValidateListener(
    private val continuation: ProducerScope<Result>,
    private val repository: MasterPassRepository,
) : ValidateTransactionListener {
    override fun onServiceError(e: ServiceError?) {
        continuation.trySend(Failure(ServiceResultError(errorMessage = e?.responseDesc ?: "", errorCode = e?.responseCode)))
        continuation.close()
    }

    override fun onInternalError(e: InternalError?) {
        // A null error or an unlisted code maps to the generic internal-error message.
        continuation.trySend(Failure(repository.mapInternalError(e)))
        continuation.close()
    }

    override fun onSuccess(result: ValidateTransactionResult) {
        continuation.launch { ValidateTransactionSuccess(continuation, result) }
    }

    override fun onVerifyUser(result: ServiceResult) {
        // Closes without sending anything, so the collector only sees the flow complete.
        continuation.close()
    }
}
