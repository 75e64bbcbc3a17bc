package app.checkout.state

import com.velvevex.repository.model.entities.BaseResponseMessage

/**
 * A finished call: data (also read as value or payload) is the payload, message the server
 * message that came with it (may be null). The interactors may swap the payload through value.
 */
open class Success(data: Any?, val message: Any? = null) : Result2() {

    var value: Any? = data

    open val data: Any?
        get() = value

    val payload: Any?
        get() = value

    /** The server message, when it came as one. */
    val responseMessage: BaseResponseMessage?
        get() = message as? BaseResponseMessage
}
