/*
 * Converts a possibly null OTP-send response into the result DTO by copying message, phone and
 * event type; a null response gives all-null fields.
 */
package com.velvevex.repository.domain.verification

import com.velvevex.repository.data.verification.source.remote.model.response.ReceiveOtpCodeResponse
import verification.dto.ReceiveOtpCodeProperties as SendOtpResult

object SendOtpMapper : (ReceiveOtpCodeResponse?) -> SendOtpResult {
    override fun invoke(data: ReceiveOtpCodeResponse?) = SendOtpResult(
        message = data?.message,
        phone = data?.phone,
        eventType = data?.eventType
    )
}
