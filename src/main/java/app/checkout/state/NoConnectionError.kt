package app.checkout.state

/** No network connection. */
class NoConnectionError : ErrorData()
