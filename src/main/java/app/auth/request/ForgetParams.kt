/*
 * Wraps a ForgetDto as a Request; toString shows it under label Params.
 */
package app.auth.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.ForgetDto

data class ForgetParams(
    val forgetDto: ForgetDto
) : Request {

    override fun toString(): String = "Params(forgetDto=$forgetDto)"
}
