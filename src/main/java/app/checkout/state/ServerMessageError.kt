package app.checkout.state

/** A reply whose code is not a success, with the server message to show. */
class ServerMessageError(val message: Any?) : ErrorData()
