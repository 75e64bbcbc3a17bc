/*
 * Declares a Retrofit endpoint that posts a store id and returns personal info wrapped in
 * BaseApiResponse.
 */
package com.velvevex.repository.v2.useroperations.data.source.remote

import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.v2.useroperations.data.source.remote.model.UserInfoResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApiService {

    /**
     * Response keeps the HTTP status and error body, so callers must check isSuccessful before
     * reading body.
     */
    @POST("bottom/v1/personalInfo")
    suspend fun getPersonalInfo(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<UserInfoResponse>>

}
