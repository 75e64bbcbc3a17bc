/*
 * Wraps a LoginSapDto so it can be passed along as a Request.
 */
package login.params

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.LoginSapDto

data class LoginSapParams(val loginDto: LoginSapDto) : Request
