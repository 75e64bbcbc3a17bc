/*
 * Declares a suspending Retrofit GET that returns the raw HTTP Response, whose body wraps the
 * social login platform list in BaseApiResponse.
 */
package com.velvevex.repository.data.authentication.source.remote

import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformsConfigResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.GET

interface AuthenticationApiService {
    @GET("common/v1/checkSocialLogin")
    suspend fun checkSocialLogin(): Response<BaseApiResponse<SocialLoginPlatformsConfigResponse>>

}
