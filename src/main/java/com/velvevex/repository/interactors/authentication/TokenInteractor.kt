/*
 * Fetches the stored token from the persistence source and passes it on to the flow collector,
 * emitting at most once per run. The token request carries no fields and is never read.
 */
package com.velvevex.repository.interactors.authentication

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.sources.PersistenceSource
import app.checkout.state.ErrorResult
import common.Params as InteractorParams
import result.ApiResult as LoadResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class TokenInteractor: BaseInteractor<TokenEntity, TokenInteractor.TokenRequest>() {
    /**
     * Must be assigned before run is called, because reading an unset lateinit property throws.
     */
    lateinit var persistenceSource: PersistenceSource

    override suspend fun run(block: FlowCollector<LoadResult<TokenEntity>>, request: TokenRequest) {
        val result = persistenceSource.getToken()
        // Only success and error results are forwarded; any other result is dropped
        when (result) {
            is SuccessResult<*> -> {
                // The star projection matches a success with any payload type, because the generic
                // argument is erased at runtime.
                block.emit(result)
            }
            is ErrorResult -> {
                block.emit(result)
            }
        }
    }

    /**
     * Empty request type; run does not read it.
     */
    class TokenRequest : InteractorParams
}
