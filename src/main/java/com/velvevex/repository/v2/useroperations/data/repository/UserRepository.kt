/*
 * Loads personal info for a store from the remote user API. The single request is wrapped in the
 * shared retry helper and run on the injected dispatcher.
 */
package com.velvevex.repository.v2.useroperations.data.repository

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.v2.useroperations.data.source.local.UserLocalDataSource
import com.velvevex.repository.v2.useroperations.data.source.remote.UserApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import remotesources.RemoteDataSource

class UserRepository(
    private val userApi: RemoteDataSource<UserApiService>,
    private val userLocalDataSource: UserLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Nothing runs until the flow is collected. flowOn moves the request and the retry wrapper
     * onto ioDispatcher, while collection stays in the caller's context.
     */
    fun fetchUser(storeIdDto: StoreIdDto) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow { emit(userApi.value.getPersonalInfo(storeIdDto)) }
        ).flowOn(ioDispatcher)
}
