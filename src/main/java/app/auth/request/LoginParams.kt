/*
 * Wraps a LoginWithSocialMediaDto as a Request; toString embeds the DTO's own text under Params.
 */
package app.auth.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.LoginWithSocialMediaDto

data class LoginParams(
    val loginDto: LoginWithSocialMediaDto
) : Request {

    override fun toString(): String = "Params(loginDto=$loginDto)"
}
