/*
 * Emits one status-check response for the given store id; each collection repeats the call, and a
 * failed cast or call surfaces to the collector.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.velvevex.repository.model.dto.StoreIdDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun MasterPassRepository.checkMasterPassStatusFlow(storeIdDto: StoreIdDto): Flow<Response<CheckMasterPassStatusDto.Data?>> =
    flow {
        emit((storage.target as MasterPassApiService).checkMasterPassStatus(storeIdDto))
    }
