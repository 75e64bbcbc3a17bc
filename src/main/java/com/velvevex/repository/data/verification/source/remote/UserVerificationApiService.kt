/*
 * Declares the two Retrofit suspend calls for one-time-code verification: one asks the server to
 * send a code, the other submits a code for checking. Both return the raw Response wrapping
 * BaseApiResponse, so an error status comes back as a value, and callers must check the status and
 * the body themselves.
 */
package com.velvevex.repository.data.verification.source.remote

import com.velvevex.repository.data.verification.source.remote.model.request.ReceiveOtpCodeRequest
import com.velvevex.repository.data.verification.source.remote.model.request.ValidateOtpRequest
import com.velvevex.repository.data.verification.source.remote.model.response.ReceiveOtpCodeResponse
import com.velvevex.repository.data.verification.source.remote.model.response.ValidateOtpResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserVerificationApiService {
    @POST("user/v2/otp")
    suspend fun receiveOtpCode(
        @Body receiveOtpCodeRequest: ReceiveOtpCodeRequest,
    ):Response<BaseApiResponse<ReceiveOtpCodeResponse>>

    @POST("user/v1/validateOtp")
    suspend fun validateOtp(
        @Body validateOtpRequest: ValidateOtpRequest,
    ): Response<BaseApiResponse<ValidateOtpResponse>>
}
