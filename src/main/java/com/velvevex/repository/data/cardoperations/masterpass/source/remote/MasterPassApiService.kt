/*
 * Declares Retrofit suspend POST calls for the wallet account endpoints, each taking a request
 * body and returning the raw Response around a BaseApiResponse, so callers can check the HTTP
 * status before reading the body. MasterPassRepository calls checkMasterPass and
 * checkMasterPassStatus through RemoteDataSource.value on its IO dispatcher.
 */
package com.velvevex.repository.data.cardoperations.masterpass.source.remote

import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassRequest
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @description Api service for MasterPass account operations
 *
 */
interface MasterPassApiService {
    @POST("payment/v1/checkAccount")
    suspend fun checkMasterPass(@Body checkMasterPassRequest: CheckMasterPassRequest): Response<BaseApiResponse<CheckMasterPassResponse>>

    /**
     * The payload is a Boolean status for the given store.
     */
    @POST("payment/v1/checkMasterpassStatus")
    suspend fun checkMasterPassStatus(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<Boolean>>

    @POST("payment/v1/unlinkUser")
    suspend fun unlinkMasterPass(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<Any>>
}
