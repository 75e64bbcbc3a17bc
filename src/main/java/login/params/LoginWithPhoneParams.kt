/*
 * Wraps a LoginWithPhoneDto so the phone login payload can be passed along as a Request.
 */
package login.params

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.LoginWithPhoneDto

data class LoginWithPhoneParams(val loginWithPhoneDto: LoginWithPhoneDto) : Request
