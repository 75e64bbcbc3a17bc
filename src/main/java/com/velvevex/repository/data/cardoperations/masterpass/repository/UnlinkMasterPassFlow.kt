/*
 * Sends the unlink request for a store id and emits the Retrofit response. An HTTP error still
 * arrives as a response, while a failed cast or call throws to the collector.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun MasterPassRepository.unlinkMasterPassFlow(storeIdDto: StoreIdDto): Flow<Response<BaseApiResponse<Any>>> =
    flow {
        emit((storage.target as MasterPassApiService).unlinkMasterPass(storeIdDto))
    }
