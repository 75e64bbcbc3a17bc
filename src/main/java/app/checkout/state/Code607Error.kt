package app.checkout.state

/** A reply with the shop's error code 607. */
class Code607Error : ErrorData()
