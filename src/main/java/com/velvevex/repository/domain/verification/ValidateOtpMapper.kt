/*
 * Turns a possibly null OTP validation response into the result DTO field by field; a null
 * response gives a result whose three fields are all null.
 */
package com.velvevex.repository.domain.verification

import com.velvevex.repository.data.verification.source.remote.model.response.ValidateOtpResponse
import verification.dto.ValidateOtpProperties as ValidateOtpResult

object ValidateOtpMapper : (ValidateOtpResponse?) -> ValidateOtpResult {
    override fun invoke(data: ValidateOtpResponse?) = ValidateOtpResult(
        message = data?.message,
        verifyStatus = data?.verifyStatus,
        eventType = data?.eventType
    )
}
