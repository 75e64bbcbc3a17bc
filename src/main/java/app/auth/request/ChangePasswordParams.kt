package app.auth.request

import app.checkout.state.Request

data class ChangePasswordParams(
    val token : String,
    val newPassword : String
) : Request {

    /**
     * The label is "Params", matching the other request types, and both fields are masked.
     */
    override fun toString(): String = "Params(token=***, newPassword=***)"
}
