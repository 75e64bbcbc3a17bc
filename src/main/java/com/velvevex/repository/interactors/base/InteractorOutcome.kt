package com.velvevex.repository.interactors.base

import app.checkout.state.ErrorData

/**
 * Where a screen's call stands, as its UI state holds it.
 */
sealed class InteractorOutcome {

    object Idle : InteractorOutcome()

    object Busy : InteractorOutcome()

    object Success : InteractorOutcome()

    /** The call could not reach the server. */
    object Interrupted : InteractorOutcome()

    /** The call failed; with a reason it is an Error carrying it. */
    object Failure : InteractorOutcome() {
        operator fun invoke(reason: ErrorData?): InteractorOutcome = Error(reason)
    }

    /** The call came back with an error; reason says which. */
    class Error(val reason: ErrorData? = null) : InteractorOutcome()
}
