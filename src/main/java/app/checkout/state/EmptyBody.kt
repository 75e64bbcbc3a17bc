package app.checkout.state

/** A successful reply with no body. */
class EmptyBody : ErrorData()
