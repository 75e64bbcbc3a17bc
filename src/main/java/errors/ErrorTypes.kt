package errors

import app.checkout.state.ErrorData

/** Failures the app finds itself, before any server is asked. */
class ErrorTypes private constructor(val name: String) : ErrorData() {
    override fun toString() = name

    companion object {
        /** The user has no phone number, by which the Masterpass wallet knows its accounts. */
        @JvmField val NO_PHONE_NUMBER = ErrorTypes("NO_PHONE_NUMBER")
    }
}
