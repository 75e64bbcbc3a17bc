/*
 * Wraps one MasterPass check request in a cold flow: each collection casts the repository's
 * storage target to the API service, calls checkMasterPass once and emits its response.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun MasterPassRepository.checkMasterPassFlow(checkMasterPassRequest: CheckMasterPassRequest): Flow<Response<CheckMasterPassDto.Data>> =
    flow {
        emit((storage.target as MasterPassApiService).checkMasterPass(checkMasterPassRequest))
    }
