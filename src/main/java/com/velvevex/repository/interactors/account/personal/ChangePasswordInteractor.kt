package com.velvevex.repository.interactors.account.personal

import app.account.ChangePasswordAction
import app.checkout.state.Request
import app.checkout.state.Result
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs one change-password call and hands its result, success or failure, to the collector
 * unchanged.
 */
class ChangePasswordInteractor : BaseInteractor() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flowCollector: FlowCollector<Result>,
        request: Request
    ) {
        // A request that is not a ChangePasswordAction throws ClassCastException here.
        changePassword(flowCollector, request as ChangePasswordAction)
    }

    private suspend fun changePassword(
        flowCollector: FlowCollector<Result>,
        request: ChangePasswordAction
    ) {
        flowCollector.emit(networkSource.changePassword(request.changePasswordDto))
    }
}
