/*
 * Wraps a SendOtpDto as a Request; toString prints the label Params.
 */
package Kf

import app.checkout.state.Request
import com.velvevex.repository.model.dto.SendOtpDto

internal data class SendOtpParams(
    val sendOtpDto: SendOtpDto
) : Request {
    override fun toString(): String = "Params(sendOtpDto=$sendOtpDto)"
}
