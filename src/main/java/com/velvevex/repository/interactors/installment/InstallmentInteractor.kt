/*
 * Fetches installment options for the DTO carried in InstallmentParams and emits the result to the
 * collector. Success and error results are emitted unchanged; any other result is not emitted.
 */
package com.velvevex.repository.interactors.installment

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.InstallmentOptionsDto
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import com.velvevex.repository.sources.NetworkSource

import app.checkout.state.ErrorResult
import result.ApiResult as LoadResult
import common.Params
import result.SuccessResult

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector

class InstallmentInteractor : BaseInteractor<InstallmentOptionsResponse, InstallmentInteractor.InstallmentParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    /**
     * LoadResult here is the alias for result.ApiResult imported above, not the LoadResult type
     * used by the home interactor.
     */
    override suspend fun run(
        collector: FlowCollector<LoadResult<InstallmentOptionsResponse>>,
        params: InstallmentParams
    ) {
        // The DTO from params is sent as given, with nothing added or checked here.
        val fetchResult: LoadResult<InstallmentOptionsResponse> =
            networkSource.fetch(params.installmentOptionsDto)
        if (fetchResult is SuccessResult) {
            collector.emit(fetchResult)
        } else if (fetchResult is ErrorResult) {
            collector.emit(fetchResult)
        }
    }

    /**
     * The toString override prints the DTO under the label Params rather than the class name.
     */
    data class InstallmentParams(val installmentOptionsDto: InstallmentOptionsDto) : Params {
        override fun toString(): String = "Params(installmentOptionsDto=$installmentOptionsDto)"
    }
}
