package app.checkout.state

/** A reply with the shop's error code 999. */
class Code999Error : ErrorData()
