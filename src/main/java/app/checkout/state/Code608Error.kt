package app.checkout.state

/** A reply with the shop's error code 608. */
class Code608Error : ErrorData()
