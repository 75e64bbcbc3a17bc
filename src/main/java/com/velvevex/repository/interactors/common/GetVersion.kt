/*
 * Fetches version-control data for the DTO carried in its params. The request goes to the network
 * source, and the result is forwarded unchanged through the flow collector that BaseInteractor
 * gives to run.
 */
package com.velvevex.repository.interactors.common

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.VersionControlDto
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.sources.NetworkSource

import javax.inject.Inject

class GetVersion : BaseInteractor<VersionControlEntity, GetVersion.GetVersionParams>() {
    /**
     * Populated by injection. Calling run before this is set fails with
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<VersionControlEntity>>, params: GetVersionParams) {
        val result = networkSource.versionControl(params.versionControlDto)
        // The when acts as a filter: a SuccessResult or ErrorResult is emitted as is, and any
        // other result is dropped.
        when (result) {
            is SuccessResult, is ErrorResult -> {
                flow.emit(result)
            }
        }
    }

    data class GetVersionParams(val versionControlDto: VersionControlDto) : Params {
        /**
         * Replaces the data-class default GetVersionParams(versionControlDto=...) with the shorter
         * Params(...) label in logs.
         */
        override fun toString(): String = "Params(versionControlDto=$versionControlDto)"
    }
}
