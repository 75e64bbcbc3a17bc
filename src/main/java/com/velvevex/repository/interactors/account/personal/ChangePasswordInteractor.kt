/*
 * Changes the account password by passing the action's DTO to the network source and emitting its
 * result as the single value of the interactor's flow; no stored session state is touched here.
 */
package com.velvevex.repository.interactors.account.personal

import app.account.ChangePasswordAction
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class ChangePasswordInteractor : BaseInteractor<TokenEntity, ChangePasswordAction>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: ChangePasswordAction
    ) {
        changePassword(flowCollector, request)
    }

    private suspend fun changePassword(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: ChangePasswordAction
    ) {
        // Success and failure results both go out unchanged.
        flowCollector.emit(networkSource.changePassword(request.changePasswordDto))
    }
}
