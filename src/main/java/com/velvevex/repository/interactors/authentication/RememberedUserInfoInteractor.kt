/*
 * Reads the remembered user info from the persistence source and emits it into the caller's
 * collector at most once per run. The request carries no data and run never reads it.
 */
package com.velvevex.repository.interactors.authentication

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.RememberedUserInfo
import com.velvevex.repository.sources.PersistenceSource
import app.checkout.state.ErrorResult
import core.app.domain.interactor.model.InteractorParams
import core.app.domain.interactor.model.LoadResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class RememberedUserInfoInteractor:
    BaseInteractor<RememberedUserInfo, RememberedUserInfoInteractor.RememberedUserInfoRequest>() {
    /**
     * Must be assigned before run, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var persistenceSource: PersistenceSource

    override suspend fun run(
        block: FlowCollector<LoadResult<RememberedUserInfo>>,
        request: RememberedUserInfoRequest
    ) {
        // The persistence source is read once per run, so a caller waiting on the flow gets no
        // value when neither branch matches.
        val result = persistenceSource.rememberedUserInfo()
        // Only success and error results are forwarded; any other result is dropped
        when (result) {
            is SuccessResult -> {
                // The same result object is emitted again; the type check only filters it and does
                // not unwrap or convert it.
                block.emit(result)
            }
            is ErrorResult -> {
                block.emit(result)
            }
        }
    }

    class RememberedUserInfoRequest : InteractorParams
}
