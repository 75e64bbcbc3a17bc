package app.checkout.state

import com.velvevex.repository.model.entities.BaseResponseMessage

/** A reply whose code is not a success, with the server message to show. */
class ServerMessageError(val message: Any?) : ErrorData() {
    /** The message as the shop sends it ({content, title, type}), or null when it had none. */
    val responseMessage: BaseResponseMessage?
        get() = message as? BaseResponseMessage
}
