package app.checkout.state

/** HTTP 400 with no usable message. */
class BadRequest : ErrorData()
