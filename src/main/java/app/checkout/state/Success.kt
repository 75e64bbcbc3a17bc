package app.checkout.state

/**
 * A finished call: data is the payload, message the server message that came with it (may be null).
 */
class Success(val data: Any?, val message: Any? = null) : Result2() {

    val value: Any?
        get() = data

    val payload: Any?
        get() = data
}
