package app.checkout.state

/** HTTP 400 with the server message to show. */
class BadRequestWithMessage(val message: Any?) : ErrorData()
