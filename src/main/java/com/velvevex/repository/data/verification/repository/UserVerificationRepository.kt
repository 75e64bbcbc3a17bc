/*
 * Declares the two calls of phone verification, each a Flow of ApiResult typed by its own
 * response: sendOtp requests a code and validateOtp checks the code entered.
 */
package com.velvevex.repository.data.verification.repository

import com.velvevex.repository.data.verification.source.remote.model.request.ReceiveOtpCodeRequest
import com.velvevex.repository.data.verification.source.remote.model.request.ValidateOtpRequest
import com.velvevex.repository.data.verification.source.remote.model.response.ReceiveOtpCodeResponse
import com.velvevex.repository.data.verification.source.remote.model.response.ValidateOtpResponse
import kotlinx.coroutines.flow.Flow
import result.ApiResult

/**
 * Phone verification: sends an OTP code and checks the code the user typed.
 */
interface UserVerificationRepository {

    fun sendOtp(request: ReceiveOtpCodeRequest): Flow<ApiResult<ReceiveOtpCodeResponse>>

    /**
     * ValidateOtpRequest is a different type from the request used for sending.
     */
    fun validateOtp(request: ValidateOtpRequest): Flow<ApiResult<ValidateOtpResponse>>
}
