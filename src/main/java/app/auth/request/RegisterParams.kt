/*
 * Wraps a RegisterDto as a Request; toString embeds the DTO's own text under label Params.
 */
package app.auth.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.RegisterDto

data class RegisterParams(
    val registerDto: RegisterDto
) : Request {

    override fun toString(): String = "Params(registerDto=$registerDto)"
}
