package app.auth.request

import app.checkout.state.Request

data class TokenParams(
    val token: String
) : Request {

    /**
     * The label is "Params", not the class name, and the token is masked inside it.
     */
    override fun toString(): String = "Params(token=***)"
}
