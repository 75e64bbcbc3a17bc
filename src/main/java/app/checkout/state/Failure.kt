package app.checkout.state

/**
 * A failed call, with the reason.
 */
open class Failure(val error: ErrorData) : Result2() {

    val errorData: ErrorData
        get() = error

    val failure: ErrorData
        get() = error
}
