/*
 * Turns a custom URL into a deeplink result. It sends the DTO held in its params to the network
 * source and emits the outcome into the flow collector that BaseInteractor passes to run.
 */
package com.velvevex.repository.interactors.common

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CustomUrlDto
import com.velvevex.repository.model.entities.common.customurl.CustomUrlEntity
import com.velvevex.repository.sources.NetworkSource

import javax.inject.Inject

class GetCustomUrlInteractor : BaseInteractor<CustomUrlEntity, GetCustomUrlInteractor.GetCustomUrlParams>() {
    /**
     * Set by field injection. run reads it first, so calling run before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CustomUrlEntity>>, params: GetCustomUrlParams) {
        val result = networkSource.getFromCustomUrlToDeeplink(params.customUrlDto)
        // Only SuccessResult and ErrorResult are emitted. Any other ApiResult subtype leaves the
        // flow without a value.
        when (result) {
            is SuccessResult, is ErrorResult -> flow.emit(result)
        }
    }

    data class GetCustomUrlParams(val customUrlDto: CustomUrlDto) : Params {
        /**
         * Renders the wrapped DTO under the label Params rather than the class name.
         */
        override fun toString(): String = "Params(customUrlDto=$customUrlDto)"
    }
}
