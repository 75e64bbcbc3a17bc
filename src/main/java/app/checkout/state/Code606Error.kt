package app.checkout.state

/** A reply with the shop's error code 606. */
class Code606Error : ErrorData()
